#!/bin/bash
# Run by Maven in generate-sources (see pom.xml): unpacks the support-library AARs onto the class
# path, makes R and the resource apk with Debian's aapt, builds the videokit JNI stand-in and
# writes the config by which Robolectric finds the app's resources.
set -e
JAVA_HOME_DIR=$1
cd "$(dirname "$0")"
BASE=$PWD
T=$BASE/target
mkdir -p $T/classes $T/test-host/com/android/tools $T/generated-sources/r $T/native $T/aar-x

unpack() { # unpack <aar> <classes dir>
  local x=$T/aar-x/$(basename "$1" .aar)
  [ -d "$x" ] || { mkdir -p "$x"; unzip -q -o "$1" -d "$x"; }
  for jar in "$x"/classes.jar "$x"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qq -o "$jar" -x 'META-INF/*' -d "$2" || [ $? -eq 11 ]
  done
}

RES=(-S src/main/res)
PKGS=android.support.v4:com.facebook.ads:com.facebook
for aar in $T/aar/main/*.aar; do
  unpack "$aar" $T/classes
  x=$T/aar-x/$(basename "$aar" .aar)
  [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ] && RES+=(-S "$x/res")
  PKGS=$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
done
for aar in $T/aar/test/*.aar; do
  [ -f "$T/aar/main/$(basename "$aar")" ] || unpack "$aar" $T/test-host
done

ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${RES[@]}" "${ASSETS[@]}" \
  --extra-packages "$PKGS" -J $T/generated-sources/r -F $T/app.apk

gcc -shared -fPIC -O2 -I"$JAVA_HOME_DIR/include" -I"$JAVA_HOME_DIR/include/linux" \
  stubs/native/videokit.c -o $T/native/libvideokit.so

cat > $T/test-host/com/android/tools/test_config.properties <<CONF
android_resource_apk=$T/app.apk
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=com.ralviria.videomusic.videoeditor
CONF
