#!/bin/bash
# The start (README): builds the app (internal flavour) with its stand-ins, then runs it inside Robolectric from its
# launcher through src/start's AppStart, which reads the user's commands from this console.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B -ntp -Dflavor=internal test-compile dependency:build-classpath -Dmdep.includeScope=test \
    -Dmdep.outputFile=target/start-classpath.txt </dev/null
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens=java.base/java.lang=ALL-UNNAMED --add-opens=java.base/java.io=ALL-UNNAMED \
    -cp "target/test-classes:target/classes:$(cat target/start-classpath.txt)" com.quameto.autoclosing.start.AppStart
