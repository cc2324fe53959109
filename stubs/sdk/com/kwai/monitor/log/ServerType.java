/*
 * Stand-in for the Kwai monitor SDK's server types, which no registry here serves.
 */
package com.kwai.monitor.log;

public enum ServerType {
    DedicatedServer,
    MixtureServer
}
