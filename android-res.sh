#!/bin/sh
# Called by maven-antrun-plugin in generate-sources: $1 = target dir (absolute), $2 = the JDK's jar tool,
# $3 = class output dir. maven-dependency-plugin has already copied every AAR (any scope) to
# $1/aar/<groupId>.<artifactId>-<version>.aar. Unpacks the AARs, links all resources with aapt into
# $1/app.ap_ and writes R classes, and points Robolectric at the .ap_.
set -eu
cd "$(dirname "$0")"
T=$1 JAR=$2 CLASSES=$3
PKGS=""
set --                                                   # collects the "-S <aar>/res" arguments
for aar in "$T"/aar/*.aar; do
  d=${aar%.aar}
  mkdir -p "$d" "$CLASSES"
  (cd "$d" && "$JAR" xf "$aar")                          # plexus-archiver can't unpack .aar
  if [ -f "$d/classes.jar" ]; then (cd "$CLASSES" && "$JAR" xf "$d/classes.jar"); fi
  if [ -d "$d/res" ]; then set -- "$@" -S "$d/res"; fi
  if [ -s "$d/R.txt" ]; then                             # code that uses resources needs <pkg>.R
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  fi
done
mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "$@" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" --extra-packages "${PKGS#:}" -F "$T/app.ap_"
echo "android_resource_apk=$T/app.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
