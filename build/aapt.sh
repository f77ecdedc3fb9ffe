#!/usr/bin/env bash
# Links the app's resources with every AAR's (target/aar/*.aar) by Debian's aapt, writes the R
# classes to target/generated-sources/r and the resources apk to target/resources.ap_, and puts each
# AAR's classes.jar on the class path by unpacking it into target/classes.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/generated-sources/r
rm -rf "$out" && mkdir -p "$out" target/classes
res=() pkgs=()
for file in target/aar/*.aar; do
  aar=${file%.aar}
  [ "$file" -nt "$aar" ] && rm -rf "$aar" && unzip -qo "$file" -d "$aar"
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d target/classes
  [ -d "$aar/res" ] && res+=(-S "$aar/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out" -F target/resources.ap_
