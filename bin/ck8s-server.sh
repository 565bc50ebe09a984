#!/usr/bin/env bash
# Builds the project and starts Concord server 1.92.0 with the plug-in on http://localhost:8001
# (admin token in host/server.conf), PostgreSQL on localhost and the AWS stand-in on port 4566.
# Extra arguments are passed to the JVM, e.g. -Dck8s.logSaver.path=/tmp/ck8s-logs.
set -euo pipefail
cd "$(dirname "$0")/.."

mvn -q -B install -DskipTests
bash bin/start-postgres.sh

java -jar stubs/target/aws-stand-in-0.1.0-SNAPSHOT.jar 4566 &
stand_in=$!
trap 'kill $stand_in 2>/dev/null' EXIT

java --add-opens java.base/java.lang=ALL-UNNAMED \
    -Dollie.conf=host/server.conf \
    -Dck8s.aws.endpoint=http://localhost:4566 \
    "$@" \
    -cp "$(cat host/target/classpath.txt)" \
    com.walmartlabs.concord.server.dist.Main
