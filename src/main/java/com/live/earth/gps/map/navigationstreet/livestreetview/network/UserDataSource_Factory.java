/*
 * Supplies UserDataSource instances for dependency injection. get() asks each of the two providers
 * for a service and hands both to newInstance, which calls the UserDataSource constructor with the
 * user-list service first and the time-zone service second.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network;

import javax.inject.Provider;

public final class UserDataSource_Factory implements Provider<UserDataSource> {
  private final Provider<UserListService> serviceProvider;

  private final Provider<TimeZoneService> serviceTimeZoneServiceProvider;

  public UserDataSource_Factory(Provider<UserListService> serviceProvider,
      Provider<TimeZoneService> serviceTimeZoneServiceProvider) {
    this.serviceProvider = serviceProvider;
    this.serviceTimeZoneServiceProvider = serviceTimeZoneServiceProvider;
  }

  @Override
  public UserDataSource get() {
    // Both providers are called on every get(), so each call builds a new UserDataSource; nothing
    // is cached here.
    return newInstance(serviceProvider.get(), serviceTimeZoneServiceProvider.get());
  }

  public static UserDataSource_Factory create(Provider<UserListService> serviceProvider,
      Provider<TimeZoneService> serviceTimeZoneServiceProvider) {
    return new UserDataSource_Factory(serviceProvider, serviceTimeZoneServiceProvider);
  }

  public static UserDataSource newInstance(UserListService service,
      TimeZoneService serviceTimeZoneService) {
    return new UserDataSource(service, serviceTimeZoneService);
  }
}
