#!/bin/sh
# Unpacks the AARs and the apklib that Maven copied to $1/aar-files, puts their classes on the
# class path ($1/classes), and runs aapt over the app's res/ and theirs to make the R classes
# and $1/resources.ap_, which Robolectric reads through test_config.properties.
set -e
B="$1"
BASE="$(pwd)"
mkdir -p "$B/aars" "$B/classes" "$B/generated-sources/r" "$B/test-classes/com/android/tools"
RES=""
PKGS="com.quavitia.frame.dept:com.raldavik.shandiangou.lib:com.raldavik.sdgapi:com.wang.avi"
for a in "$B"/aar-files/*.aar "$B"/aar-files/*.apklib; do
  [ -f "$a" ] || continue
  n=$(basename "$a")
  d="$B/aars/$n"
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$a" -d "$d"
    if [ -f "$d/classes.jar" ]; then (cd "$B/classes" && unzip -qo "$d/classes.jar" -x 'META-INF/*'); fi
    # of the apklib's sources the app needs CirclePageIndicator alone (IcsLinearLayout no longer compiles on API 35)
    case "$n" in *.apklib) p="$B/apklib/src/com/viewpagerindicator"; rm -rf "$B/apklib" && mkdir -p "$p" &&
      cp "$d/src/com/viewpagerindicator/CirclePageIndicator.java" "$d/src/com/viewpagerindicator/PageIndicator.java" "$p/";; esac
  fi
  if [ -d "$d/res" ]; then RES="$RES -S $d/res"; fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS="$PKGS:$p"
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $RES \
  --extra-packages "$PKGS" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$B/generated-sources/r" -F "$B/resources.ap_"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$(cd "$B" && pwd)/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
P
