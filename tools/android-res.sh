#!/usr/bin/env bash
# Maven has no AAR support: maven-dependency-plugin copies the AAR files (copy-dependencies, includeTypes=aar),
# this script does the rest.
#
#   android-res.sh classes AAR_DIR CLASSES_DIR [JETIFY_GLOBS]
#       unpack every *.aar under AAR_DIR (to AAR_DIR/<same path without .aar>/) and extract its classes.jar
#       and libs/*.jar into CLASSES_DIR (target/classes or target/test-classes), which is on the class path
#       of javac, kotlinc, kapt and surefire. The classes.jar of AARs matching JETIFY_GLOBS (colon-separated,
#       matched against the path under AAR_DIR) is first rewritten by Jetify.java (needs $JAVA or java).
#   android-res.sh link AAR_DIR MANIFEST OWN_RES OWN_R_PACKAGES GEN_DIR OUT_APK [NO_RES_GLOBS]
#       aapt v1 (Debian: apt-get install -y aapt android-framework-res) links OWN_RES plus every unpacked
#       AAR's res/ (after aapt2_to_aapt1) into OUT_APK (resources + binary AndroidManifest.xml) for
#       Robolectric's binary resources mode, and writes under GEN_DIR
#         - the full R.java (non-final ids) for the manifest package and OWN_R_PACKAGES (colon-separated),
#         - for every AAR with a non-empty R.txt, an R.java of that AAR's package holding only the symbols
#           its R.txt lists, with the app's values (r-from-symbols.awk), as the Android Gradle plugin does.
#       NO_RES_GLOBS (optional, colon-separated, matched against the AAR's path under AAR_DIR, e.g.
#       'com/android/support/*') names AARs whose res/ is not linked: the legacy support libraries redefine
#       androidx.core's attrs with other formats, which aapt v1 refuses.
set -euo pipefail

need() { command -v "$1" >/dev/null || { echo "android-res.sh: '$1' not found: apt-get install -y $2" >&2; exit 1; }; }

# Rewrites the few aapt2-only forms found in AndroidX/Material res/ into what aapt v1 accepts:
#  - <id name="x"/>                                   -> <item type="id" name="x"/>
#  - <attr format="f" name="android:a"/> in a styleable -> <attr name="android:a"/> (v1: "already defined")
#  - a forward reference "@id/x" in layouts/xml       -> "@+id/x" (v1 wants the id declared first)
aapt2_to_aapt1() {  # RES_DIR
  find "$1" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]+)"[[:space:]]*></id>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$1" -name '*.xml' -not -path '*/values*/*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}

unpack_all() {  # AAR_DIR
  need unzip unzip
  local aar out
  while IFS= read -r aar; do
    out=${aar%.aar}
    if [ ! -d "$out" ] || [ "$aar" -nt "$out" ]; then
      rm -rf "$out"; mkdir -p "$out"
      unzip -q -o "$aar" -d "$out"
      if [ -d "$out/res" ]; then aapt2_to_aapt1 "$out/res"; fi
    fi
  done < <(find "$1" -name '*.aar' | sort)
}

cmd=$1; shift
case "$cmd" in
classes)
  aar_dir=$1 classes_dir=$2 jetify=${3:-}
  mkdir -p "$aar_dir" "$classes_dir"
  unpack_all "$aar_dir"
  IFS=: read -r -a globs <<<"$jetify"
  while IFS= read -r jar; do
    rel=${jar#"$aar_dir"/}
    for g in "${globs[@]}"; do
      # shellcheck disable=SC2053
      if [[ -n "$g" && $rel == $g ]]; then "${JAVA:-java}" "$(dirname "$0")/Jetify.java" "$jar" "$jar"; fi
    done
    unzip -q -o "$jar" -d "$classes_dir"
  done < <(find "$aar_dir" \( -path '*/libs/*.jar' -o -name classes.jar \) | sort)
  ;;
link)
  aar_dir=$1 manifest=$2 own_res=$3 own_pkgs=$4 gen_dir=$5 out_apk=$6 no_res=${7:-}
  framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
  need aapt "aapt android-framework-res"
  [ -f "$framework" ] || { echo "android-res.sh: $framework missing: apt-get install -y android-framework-res" >&2; exit 1; }
  unpack_all "$aar_dir"
  res_args=(-S "$own_res")   # left to right: the first -S wins a conflict, so the app overrides its libraries
  declare -A lib_rtxt=()     # library package -> its R.txt files
  while IFS= read -r mf; do
    dir=${mf%/AndroidManifest.xml}
    link_res=1
    IFS=: read -r -a globs <<<"$no_res"
    for g in "${globs[@]}"; do
      # shellcheck disable=SC2053
      if [[ -n "$g" && ${dir#"$aar_dir"/} == $g ]]; then link_res=0; fi
    done
    if [ $link_res = 1 ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
    pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$mf" | head -n1)
    # an AAR with an empty R.txt has no resources and its code uses no R: no R class for it
    if [ -n "$pkg" ] && [ -s "$dir/R.txt" ]; then lib_rtxt[$pkg]+="$dir/R.txt "; fi
  done < <(find "$aar_dir" -mindepth 2 -name AndroidManifest.xml -not -path '*/res/*' | sort)
  main_pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$manifest" | head -n1)
  own_pkgs=$(tr ':' '\n' <<<"$own_pkgs" | grep -v -x -e '' -e "$main_pkg" | sort -u | paste -sd: -)
  rm -rf "$gen_dir"; mkdir -p "$gen_dir" "$(dirname "$out_apk")"
  symbols_dir=$(dirname "$out_apk")/aapt-symbols; rm -rf "$symbols_dir"; mkdir -p "$symbols_dir"
  echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs; full R for $main_pkg:$own_pkgs; R.txt-filtered R for ${#lib_rtxt[@]} library packages"
  # the app's assets (src/main/assets beside the manifest) go into the package, as on a device
  asset_args=(); [ -d "$(dirname "$manifest")/assets" ] && asset_args=(-A "$(dirname "$manifest")/assets")
  # the app's own packages get the full R (one res/ for all of them); non-final ids, as for libraries
  aapt package -f -m --auto-add-overlay --non-constant-id \
    -M "$manifest" -I "$framework" "${res_args[@]}" "${asset_args[@]}" \
    -J "$gen_dir" -F "$out_apk" --output-text-symbols "$symbols_dir" \
    ${own_pkgs:+--extra-packages "$own_pkgs"}
  here=$(cd "$(dirname "$0")" && pwd)
  for pkg in "${!lib_rtxt[@]}"; do
    [ "$pkg" = "$main_pkg" ] && continue
    out="$gen_dir/${pkg//.//}/R.java"; mkdir -p "$(dirname "$out")"
    # shellcheck disable=SC2086
    awk -v pkg="$pkg" -f "$here/r-from-symbols.awk" "$symbols_dir/R.txt" ${lib_rtxt[$pkg]} > "$out"
  done
  ;;
*) echo "usage: android-res.sh classes|link ..." >&2; exit 2 ;;
esac
