// Stand-in for Fabric's Environment annotation: a marker only, as one process holds server and client.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
