#!/bin/bash
# Makes R.java for the app's package and every library's package, and the resource package
# (target/resources.ap_) that Robolectric loads, with Debian's aapt from the app's res and the
# AARs' res (rewritten for aapt v1 by aar-res.py).
# Two packages of the code name their own R besides the app's: app.express.traficar and the bundled SDK.
# usage: aapt.sh MAIN_DIR AAR_DIR TARGET_DIR R_PACKAGE
set -e
main="$1"; aars="$2"; target="$3"; pkg="$4"
here="$(cd "$(dirname "$0")" && pwd)"
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/aar-res" "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
python3 "$here/aar-res.py" "$aars" "$target/aar-res"
args=()
for res in "$target"/aar-res/*/res; do args+=(-S "$res"); done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$main/AndroidManifest.xml" -I "$framework" -S "$main/res" "${args[@]}" \
  --custom-package "$pkg" --extra-packages "$(cat "$target/aar-res/packages.txt"):app.express.traficar:com.ixlera.sdk" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
# androidx.core's compiled code reads ColorStateListItem_android_lStar, which the API 29 framework
# lacks (aar-res.py drops it): give that field the index of the library's own lStar attribute.
find "$target/generated-sources/r" -name R.java -exec sed -i 's/^\(\s*public static \(final \)\?int \)ColorStateListItem_lStar = \([0-9]*\);/&\n\1ColorStateListItem_android_lStar = \3;/' {} +
