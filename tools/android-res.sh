#!/usr/bin/env bash
# Android side of the Maven build, run by exec-maven-plugin in generate-sources.
#  1. explodes every AAR that maven-dependency-plugin copied to target/aar-files/{main,test}
#     and unzips its classes.jar + libs/*.jar into target/classes (test-only AARs: target/test-classes)
#  2. runs Debian's aapt over src/main/res + every AAR's res/ with src/main/AndroidManifest.xml:
#     R.java (final ids) for the app package and for every library package that has resources,
#     and the binary resource APK target/resources.ap_ that Robolectric loads
#  3. merges assets (src/main/assets + AAR assets) into target/merged-assets
set -euo pipefail
cd "${1:-.}"
T=target
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=src/main/AndroidManifest.xml
for tool in aapt unzip; do
  command -v "$tool" >/dev/null || { echo "android-res.sh: $tool missing (apt-get install aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

rm -rf "$T/aar" "$T/merged-assets" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/merged-assets" "$T/generated-sources/r" "$T/classes" "$T/test-classes"
[ -d src/main/assets ] && cp -r src/main/assets/. "$T/merged-assets/"

res_args=(-S src/main/res)
extra_pkgs=()
for scope in main test; do
  for f in "$T"/aar-files/"$scope"/*.aar; do
    [ -e "$f" ] || continue
    name=$(basename "$f" .aar)
    # test scope lists every AAR; only the ones not already in main are test-only
    if [ "$scope" = test ] && [ -e "$T/aar-files/main/$name.aar" ]; then continue; fi
    d="$T/aar/$name"
    mkdir -p "$d"
    unzip -qo "$f" -d "$d"
    out="$T/classes"; [ "$scope" = test ] && out="$T/test-classes"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 2>/dev/null
    done
    [ "$scope" = test ] && continue
    [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/merged-assets/"
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # aapt (v1) predates two aapt2-era spellings found in AAR values: <id name="x"/> and
      # format= on a re-used android: attr inside <declare-styleable>; rewrite them
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
        -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' {} +
      # aapt (v1) also rejects forward references "@id/x" (aapt2 accepts them): make them "@+id/x"
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
      res_args+=(-S "$d/res")
    fi
    # an R class is needed for every library that declares resources (non-empty R.txt)
    if [ -s "$d/R.txt" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      [ -n "$pkg" ] && extra_pkgs+=("$pkg")
    fi
  done
done

extra=$(printf '%s\n' "${extra_pkgs[@]}" | sort -u | paste -sd: -)
assets_args=()
[ -n "$(ls -A "$T/merged-assets")" ] && assets_args=(-A "$T/merged-assets")

log="$T/android-res.log"
if ! aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" "${assets_args[@]}" \
  -J "$T/generated-sources/r" \
  ${extra:+--extra-packages "$extra"} \
  -F "$T/resources.ap_" > "$log" 2>&1; then
  cat "$log" >&2
  echo "android-res.sh: aapt failed (log: $log)" >&2
  exit 1
fi
