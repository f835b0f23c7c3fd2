#!/usr/bin/env bash
# Android steps of the Maven build (generate-sources), run from the project folder:
# unpacks the AARs that maven-dependency-plugin listed in target/aars-*.txt (their classes into
# target/classes, the test-only ones into target/test-classes), then compiles src/main/res over
# their res/ with aapt, writing the R classes of the app, its in-house libraries and every AAR
# package to target/generated-sources/r and the resources apk Robolectric reads.
set -euo pipefail
framework_res=$1
target=target
rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/android"

res_args=()
packages="com.cyletec.framework:com.cyletec.autopromo:net.jaltarex.appsredirects"

# unpack AAR $1 and put its classes into folder $2
unpack() {
    local aar=$1 classes=$2
    local dir="$target/aar/$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")-$(basename "$aar" .aar)"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    echo "$dir"
}

IFS=: read -r -a main_aars < "$target/aars-main.txt" || true
IFS=: read -r -a test_aars < "$target/aars-test.txt" || true
for aar in "${main_aars[@]}"; do
    dir=$(unpack "$aar" "$target/classes")
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    case ":$packages:" in *":$package:"*) ;; *) packages="$packages:$package" ;; esac
done
for aar in "${test_aars[@]}"; do
    case " ${main_aars[*]} " in *" $aar "*) continue ;; esac
    unpack "$aar" "$target/test-classes" > /dev/null
done

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -I "$framework_res" \
    -S src/main/res "${res_args[@]}" \
    -J "$target/generated-sources/r" \
    -F "$target/android/resources.ap_" \
    --extra-packages "$packages"
