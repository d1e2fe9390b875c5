#!/bin/bash
# Makes R (TARGET/generated-sources/r) and the resources apk that Robolectric loads
# (TARGET/resources.apk, named by TARGET/test-config/com/android/tools/test_config.properties)
# with Debian's aapt2: the app's src/main/res over the res/ of every AAR in AARS.
# (the app's own resources are linked last as an overlay, so that a name an AAR also defines keeps the app's value)
set -e
root=$1; target=$2; aars=$3
fw=/usr/share/android-framework-res/framework-res.apk
flat="$target/res-flat"; gen="$target/generated-sources/r"
mkdir -p "$flat" "$gen"
overlays=(); packages=(com.zenlevo.hermes com.zenlevo.mercurystyle com.zenlevo.hermesglide com.zenlevo.hermesphotoview com.projz.mars.android)
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$flat/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$flat/$name.zip"
    overlays+=(-R "$flat/$name.zip")
  fi
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" 2>/dev/null | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages+=("$pkg")
done
# The framework overlay: android resources newer than the API 29 framework-res.apk that AARs name.
overlay="$target/framework-overlay.apk"
if [ ! -f "$overlay" ]; then
  ov="$target/framework-overlay"; rm -rf "$ov"; mkdir -p "$ov/res/values"
  cp "$root/modules/app/framework-overlay/AndroidManifest.xml" "$ov/"
  cp "$root/modules/app/framework-overlay/values.xml" "$root/modules/app/framework-overlay/public.xml" "$ov/res/values/"
  aapt package -f -x -M "$ov/AndroidManifest.xml" -S "$ov/res" -I "$fw" -F "$overlay"
fi
rm -f "$flat/app.zip"
aapt2 compile --dir "$root/src/main/res" -o "$flat/app.zip"
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^com.zenlevo.mercury$' | sort -u | paste -sd:)
rm -rf "$gen"; mkdir -p "$gen"
aapt2 link -o "$target/resources.apk" -I "$fw" -I "$overlay" \
  --manifest "$root/src/main/AndroidManifest.xml" --java "$gen" --extra-packages "$extra" \
  --auto-add-overlay --no-version-vectors \
  --stable-ids "$root/modules/app/stable-ids.txt" \
  "$flat/app.zip" "${overlays[@]}" -R "$flat/app.zip"
mkdir -p "$target/test-config/com/android/tools"
cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.apk
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.zenlevo.mercury
PROPS
