#!/usr/bin/env bash
# Builds R.java and the resource package with Debian's aapt, from the app's resources and those of
# each AAR (copied to target/aars by Maven), unpacks the AARs' classes into target/classes, and
# tells Robolectric where the manifest and resources are.
set -eu
cd "$(dirname "$0")/.."
top=$PWD out=target/generated-sources/r
rm -rf target/aar "$out"
mkdir -p target/aar "$out" target/classes target/test-classes/com/android/tools
res=(-S src/main/res) packages=()
for aar in target/aars/*.aar; do
    dir=target/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d target/classes; fi
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$out" -F target/app.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > target/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/target/app.ap_
android_custom_package=com.ixrotra.english.keyboard
END
