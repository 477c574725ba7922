#!/usr/bin/env bash
# Run by Maven in generate-sources: unzips the AARs' classes onto the class paths, makes R for the
# app and every AAR package with aapt, packs resources and assets into target/resources.ap_, and
# writes the file that tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")"
target=$PWD/target
rm -rf "$target/aar-unpacked" "$target/generated-sources/r"
mkdir -p "$target/aar-unpacked" "$target/generated-sources/r" "$target/classes" "$target/test-classes/com/android/tools"

res_args=(-S src/main/res)
packages=()
for aar in "$target"/test-aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar-unpacked/$name
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$target/aars/$name.aar" ]; then classes=$target/classes; else classes=$target/test-classes; fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
  done
  [ -f "$target/aars/$name.aar" ] || continue
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=english.speaking.course.english
EOF
