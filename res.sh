#!/usr/bin/env bash
# Run by Maven before compiling: unpacks the AARs that the dependency plugin copied to target/aar,
# puts their classes on the main and test class paths, links the resources with aapt into R.java
# and target/app.ap_, and tells Robolectric where to find them.
set -euo pipefail
cd "$(dirname "$0")"
t=$PWD/target
res=()
for scope in main test; do
  out=$t/classes; [ $scope = test ] && out=$t/test-classes
  mkdir -p "$out"
  for aar in "$t"/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}; mkdir -p "$d"
    (cd "$d" && jar xf "$aar")
    [ -f "$d/classes.jar" ] && (cd "$out" && jar xf "$d/classes.jar")
    [ $scope = main ] && [ -d "$d/res" ] && res+=(-S "$d/res")
  done
done
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages android.support.v7.appcompat -J "$t/generated-sources/r" -F "$t/app.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<END
android_resource_apk=$t/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=heng.trytogetu.khmerdaily
END
