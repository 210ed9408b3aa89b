#!/bin/bash
# The start: builds the app and its test classes, then runs stubs/start/start/StartApp under Robolectric: the two
# replacement servers (stubs/servers) and the app from its launcher activity, as a device starts it. Gestures are
# read from stdin, one a line: tap <id> | type <id> <text> | item <id> <position> | back | shot <file.png> | screen | quit
# Usage: bash stubs/start.sh            (or pipe gestures in: printf 'item listLanguage 0\n' | bash stubs/start.sh)
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res
fi
mvn -q -B test-compile
mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/start.classpath >/dev/null
# The libraries come first: the android-all jar's fonts/ folder must be found before the app's package "fonts"
# (Robolectric's native graphics, used for screenshots, loads the system fonts from it).
exec java -Drobolectric.usePreinstrumentedJars=false \
  -cp "$(cat target/start.classpath):target/test-classes:target/classes:target/aar/monitor/classes.jar" \
  org.junit.runner.JUnitCore start.StartApp
