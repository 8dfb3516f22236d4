#!/bin/bash
# Run by Maven: unpacks the AARs, puts their classes on the class path, makes R and the resource
# APK with Debian's aapt and hands them to Robolectric.
set -e
cd target
mkdir -p aars r classes/com/android/tools
res= pkgs=
for a in aar/*.aar; do
  d=aars/$(basename "$a" .aar)
  rm -rf "$d"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes -x 'META-INF/*'
  if ls "$d"/res/* >/dev/null 2>&1; then
    sed -i 's/<id name=/<item type="id" name=/g; s#</id>#</item>#g' "$d"/res/values*/*.xml 2>/dev/null || true
    res="$res -S $d/res"
    pkgs="$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)"
  fi
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M ../src/main/AndroidManifest.xml -S ../src/main/res $res -J r -F app.apk --extra-packages "${pkgs#:}"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/app.apk" "$(realpath ../src/main/AndroidManifest.xml)" \
  > classes/com/android/tools/test_config.properties
