#!/usr/bin/env bash
# Starts the app: builds it if needed, then launches it under Robolectric from its launcher intent
# against the stub server (started on a free port on 127.0.0.1 and stopped at the end), and prints
# the screen showing. Optional argument: the stub server's redirects file, e.g.
# redirects-moved.properties to see the moved-app notice.
set -euo pipefail
cd "$(dirname "$0")"
if [ ! -f target/start-classpath.txt ] || [ -n "$(find pom.xml src stubs build -newer target/start-classpath.txt -print -quit)" ]; then
    mvn -B -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/start-classpath.txt
fi
exec java -Drobolectric.usePreinstrumentedJars=false -Dstubserver.redirects="${1:-redirects.properties}" \
    -cp "target/test-classes:target/classes:$(cat target/start-classpath.txt)" team.smiko.babysleepmusic.AppLauncher
