#!/usr/bin/env bash
# Runs ARouter's annotation processor (arouter-compiler) over the compiled classes that carry @Route or
# @Interceptor, and compiles the route tables it writes into target/classes. Kotlin and Java classes alike:
# javac reads the annotations from the class files, so no kapt is needed. As on an AndroidX build (where
# Jetifier rewrites the processor), the processor's support-library Fragment name is rewritten to AndroidX's.
# Args: targetdir compile-classpath
set -euo pipefail
TARGET=$1; CP=$2
SRC="$TARGET/src-main"; GEN="$TARGET/generated-sources/arouter"; PROC="$TARGET/arouter-compiler"
rm -rf "$GEN" "$PROC"; mkdir -p "$GEN" "$PROC"
classes=$( (grep -RlE '^\s*@(Route|Interceptor)\(' "$SRC" || true) | while read -r f; do
  pkg=$(sed -n -E 's/^package ([A-Za-z0-9_.]+);?.*/\1/p' "$f" | head -1)
  grep -A3 -E '^\s*@(Route|Interceptor)\(' "$f" | sed -n -E 's/.*\b(class|object) ([A-Za-z0-9_]+).*/\2/p' | sed "s/^/$pkg./"
done | sort -u)
[ -n "$classes" ] || exit 0
jar=$(tr ':' '\n' <<< "$CP" | grep '/arouter-compiler-[^/]*\.jar$' | head -1)
(cd "$PROC" && unzip -q "$jar")
python3 "$(dirname "$0")/jetify.py" "$PROC"
javac -proc:only -implicit:none -nowarn -XDsuppressNotes -processorpath "$PROC:$CP" \
  -processor com.alibaba.android.arouter.compiler.processor.RouteProcessor,com.alibaba.android.arouter.compiler.processor.InterceptorProcessor \
  -AAROUTER_MODULE_NAME=app -cp "$CP" -s "$GEN" $classes
javac -proc:none -nowarn -d "$TARGET/classes" -cp "$CP" $(find "$GEN" -name '*.java')
