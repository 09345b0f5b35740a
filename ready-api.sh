#!/bin/sh
# Starts the desktop program from what `mvn -B -q verify` built; it builds nothing.
# JAVA_OPTS is passed to java, e.g. -Dreadyapi.data.dir=<folder> or -Dreadyapi.update.url=<address>;
# a restart runs this script again with the same environment.
HOME_DIR="$(cd "$(dirname "$0")" && pwd)"
CP=""
for module in core cmd ready apis assertions security starterpage ui; do
    CP="$CP$HOME_DIR/$module/target/classes:"
done
exec java $JAVA_OPTS -Dreadyapi.home="$HOME_DIR" -cp "$CP$HOME_DIR/ready/target/lib/*" com.welvitro.ready.ReadyApiMain "$@"
