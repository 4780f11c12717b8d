#!/bin/sh
# The sample database creation script: InstallHelper runs it as "create.sh dbName appDir".
# The database itself is H2 in memory; this leaves a trace of the call.
echo "database $1 created for $2" > "$2/WEB-INF/created.txt"
