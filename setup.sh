#!/usr/bin/env bash
# Prepares the database of RGH Monitoring: installs Debian's mariadb-server (and the Debian packages
# given as arguments, xvfb for the tests) when missing, starts MariaDB, loads the schema and creates
# the account rgh (password rgh) that Connecter uses by default.
set -e
cd "$(dirname "$0")"
[ "$(id -u)" = 0 ] || SUDO=sudo
manquants=
for p in mariadb-server "$@"; do dpkg -s "$p" >/dev/null 2>&1 || manquants="$manquants $p"; done
if [ -n "$manquants" ]; then
  $SUDO apt-get update
  $SUDO env DEBIAN_FRONTEND=noninteractive apt-get install -y $manquants
fi
$SUDO mariadb-admin ping >/dev/null 2>&1 || $SUDO service mariadb start
$SUDO mariadb < src/main/resources/rgh.sql
$SUDO mariadb -e "CREATE USER IF NOT EXISTS 'rgh'@'localhost' IDENTIFIED BY 'rgh'; GRANT ALL ON rgh.* TO 'rgh'@'localhost';"
