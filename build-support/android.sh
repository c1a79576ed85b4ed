#!/usr/bin/env bash
# Android side of the Maven build (run by maven-antrun-plugin in generate-sources).
# Maven puts no AAR on a class path: this unpacks the AARs that maven-dependency-plugin copied
# to target/aars/{main,test}, puts their classes into target/classes (test ones into
# target/test-classes), and links the app's resources with the libraries' through Debian's aapt,
# making R.java for the app and every library package that has resources, and the resource apk
# that Robolectric reads (target/android/resources.ap_).
set -euo pipefail
framework_res=$1
t=target
rm -rf "$t/aar-unpacked" "$t/generated-sources/r"
mkdir -p "$t/aar-unpacked" "$t/classes" "$t/test-classes" "$t/generated-sources/r" "$t/android"
res_args=() packages=()
for scope in main test; do
  out=$t/classes; [ "$scope" = test ] && out=$t/test-classes
  for aar in "$t/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$t/aar-unpacked/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$out"
    done
    if [ "$scope" = main ] && [ -s "$dir/R.txt" ] && [ -d "$dir/res" ]; then
      # aapt1 does not read aapt2's short <id name="x"/> inside values files
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
      res_args+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I "$framework_res" --custom-package com.dortanor.littlebearaccount --extra-packages "$extra" \
  -J "$t/generated-sources/r" -F "$t/android/resources.ap_"
