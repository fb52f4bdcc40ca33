#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that target/aars holds, puts their classes
# into target/classes, and links the app's res/ with every AAR's res/ into one resources
# package (target/resources.ap_) with Debian's aapt, generating the libraries' R classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/generated-sources/r
res_dirs=(-S src/main/res)
packages=()
for f in $T/aars/*.aar; do
    n=$(basename "$f" .aar)
    d=$T/aar/$n
    mkdir -p "$d/classes"
    unzip -q -o "$f" -d "$d"
    if [ -f "$d/classes.jar" ]; then
        unzip -q -o "$d/classes.jar" -d "$d/classes"
        rm -rf "$d/classes/META-INF"
        cp -r "$d/classes/." $T/classes/
    fi
    if [ -d "$d/res" ]; then
        # aapt v1 knows no resources above API 29 and a few newer value forms.
        find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\)' -exec rm -rf {} +
        find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
            -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
            -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
        res_dirs+=(-S "$d/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        if grep -rqs --include='*.class' "${pkg//.//}/R\\$" "$d/classes"; then
            packages+=("$pkg")
        fi
    fi
done
# Layouts that use @id/x before @+id/x need x declared as an id.
mkdir -p $T/aar/ids/res/values
{
    echo '<resources>'
    cat $T/aar/*/res/layout*/*.xml | grep -o '"@id/[A-Za-z0-9_]*"' | sort -u \
        | sed -E 's#"@id/(.*)"#    <item type="id" name="\1"/>#'
    echo '</resources>'
} > $T/aar/ids/res/values/ids.xml
res_dirs+=(-S $T/aar/ids/res)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -I $FRAMEWORK \
    "${res_dirs[@]}" -J $T/generated-sources/r --extra-packages "$extra" \
    -F $T/resources.ap_
# The committed R.java is the app's R; aapt's own copy is not compiled beside it.
rm -f $T/generated-sources/r/com/telveren/zonehunt/R.java
