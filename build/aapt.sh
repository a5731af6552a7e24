#!/usr/bin/env bash
# Unpacks the support/library AARs that Maven copied to target/aars (their classes go to
# target/classes, their res/ joins aapt), then lets Debian's aapt make R and the resource package
# that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T="$PWD/target"
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools" "$T/aar-x"
RES=(-S src/main/res)
[ -d src/main/assets ] && RES+=(-A src/main/assets)
PKGS=""
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-x/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
  fi
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] && (cd "$T/classes" && jar xf "$j")
  done
  rm -rf "$T/classes/META-INF"
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && RES+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS="${PKGS:+$PKGS:}$pkg"
done
# AARs that only the tests use (Robolectric's androidx.test monitor): classes for the tests alone.
mkdir -p "$T/test-classes"
for aar in "$T"/test-aars/*.aar; do
  [ -f "$T/aars/$(basename "$aar")" ] && continue
  dir="$T/aar-x/test-$(basename "$aar" .aar)"
  [ -d "$dir" ] || { mkdir -p "$dir"; (cd "$dir" && jar xf "$aar"); }
  [ -f "$dir/classes.jar" ] && (cd "$T/test-classes" && jar xf "$dir/classes.jar")
done
rm -rf "$T/test-classes/META-INF"
aapt package -f -m --auto-add-overlay --no-version-vectors --extra-packages "$PKGS" \
  -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$T/resources.ap_"
# The project holds its own Manifest.java (the permission names); aapt's copy would clash with it.
rm -f "$T/generated-sources/r/com/beltevo/alzf/shoujilinquan/Manifest.java"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.beltevo.alzf.shoujilinquan
P
