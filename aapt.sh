# Unpacks the AARs in target/aars (classes into target/classes), then makes R and target/resources.ap_ with aapt.
set -e
cd "$(dirname "$0")"
mkdir -p target/aar target/classes target/generated-sources/r
res=() pkgs=()
for f in target/aars/*.aar; do
  d=target/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d target/classes
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    find "$d/res" -path '*/values*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  -F target/resources.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
