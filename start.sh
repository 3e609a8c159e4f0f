#!/usr/bin/env bash
# Builds the mod, installs its jar into run/mods and starts the stand-in game with it.
# Input lines go to standard input; extra arguments go to the launcher (e.g. --username Steve);
# JAVA_OPTS goes to the JVM (e.g. JAVA_OPTS=-Dgallanix.server=http://127.0.0.1:8080).
set -e
cd "$(dirname "$0")"
# The build talks on stderr, so standard output carries only the game.
mvn -B -q package -DskipTests >&2
mkdir -p run/mods
cp mod/target/gallanix-1.0.jar run/mods/
exec java $JAVA_OPTS -cp "stubs/target/host-stubs-1.0.jar:stubs/target/lib/*" net.minecraft.launchwrapper.Launch --gameDir run "$@"
