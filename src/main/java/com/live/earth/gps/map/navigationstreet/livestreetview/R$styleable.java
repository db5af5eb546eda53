/*
 * Holds five int arrays of attribute resource ids, with 23, 5, 28, 20 and 2 entries. In each array
 * the ids rise in order, as Android's obtainStyledAttributes requires of the arrays it is given,
 * so an id added out of order would break lookups. A value read back is found at the same index as
 * its id.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview;

public abstract class R$styleable {
  public static final int[] attrIdsFirst = {
    2130969860,
    2130969865,
    2130969879,
    2130969880,
    2130969887,
    2130969888,
    2130969889,
    2130969890,
    2130969891,
    2130969892,
    2130969896,
    2130969898,
    2130969899,
    2130969900,
    2130969901,
    2130969906,
    2130969907,
    2130969909,
    2130969910,
    2130969911,
    2130969912,
    2130969913,
    2130969917
  };
  public static final int[] attrIdsSecond = {
    2130969862,
    2130969863,
    2130969882,
    2130969894,
    2130969916
  };
  /**
   * The ids in this array run one apart, with no gaps, from the first entry to the last.
   */
  public static final int[] attrIdsThird = {
      2130969779, 2130969780,
      2130969781, 2130969782,
      2130969783, 2130969784,
      2130969785, 2130969786,
      2130969787, 2130969788,
      2130969789, 2130969790,
      2130969791, 2130969792,
      2130969793, 2130969794,
      2130969795, 2130969796,
      2130969797, 2130969798,
      2130969799, 2130969800,
      2130969801, 2130969802,
      2130969803, 2130969804,
      2130969805, 2130969806
  };
  public static final int[] attrIdsFourth = {
    2130969861,
    2130969864,
    2130969867,
    2130969869,
    2130969870,
    2130969871,
    2130969872,
    2130969873,
    2130969874,
    2130969875,
    2130969876,
    2130969877,
    2130969878,
    2130969895,
    2130969897,
    2130969902,
    2130969903,
    2130969904,
    2130969905,
    2130969915
  };
  public static final int[] attrIdsFifth = {
    16843233,
    16843406
  };
}
