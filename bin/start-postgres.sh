#!/usr/bin/env bash
# Starts the local PostgreSQL (Debian's package) when nothing listens on localhost:5432,
# and sets the password of the "postgres" user that the server configuration uses.
set -euo pipefail

if ! command -v pg_ctlcluster >/dev/null; then
    apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql >/dev/null
fi

if ! pg_isready -q -h localhost -p 5432; then
    cluster=$(pg_lsclusters -h | awk 'NR==1 {print $1 " " $2}')
    pg_ctlcluster $cluster start
    for _ in $(seq 1 30); do pg_isready -q -h localhost -p 5432 && break; sleep 1; done
fi

su postgres -c "psql -q -c \"ALTER USER postgres PASSWORD 'postgres'\"" >/dev/null
