#!/usr/bin/env bash
# Links the app's res/ with the res/ of every unpacked AAR (Debian's aapt, framework-res.apk as android.jar):
# writes R.java for the app and each library package, the resource APK, and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
fw=/usr/share/android-framework-res/framework-res.apk
out=target/generated-sources/r
mkdir -p "$out" target/classes target/test-classes/com/android/tools
# each AAR that maven-dependency-plugin copied to target/aars: unpack once; its classes join target/classes
# (androidx.test's, named test-*, join target/test-classes)
for f in target/aars/*.aar; do
  n=$(basename "$f" .aar); d=target/aar/$n
  [ -f "$d/.done" ] && continue
  rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  dest=target/classes; case $n in test-*) dest=target/test-classes;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$dest"; done
  touch "$d/.done"
done
args=(); pkgs=()
for d in target/aar/*/; do
  d=${d%/}
  case $(basename "$d") in test-*) continue;; esac
  if [ -d "$d/res" ]; then
    # aapt v1 has no short <id name="x"/> tag
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    args+=(-S "$d/res")
  fi
  p=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" "${assets[@]}" \
  -I "$fw" -J "$out" -F target/resources.ap_ --extra-packages "$extra"
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/target/resources.ap_
android_custom_package=com.live.earth.gps.map.navigationstreet.livestreetview
PROPS
