/*
 * Holds an engine, a registry and two service providers together as one fixed set of references,
 * assigned once in the constructor and read through public final fields.
 */
package app.services;

import core.Engine;

import primary.PrimaryService;

import providers.Provider;

import registry.Registry;

import secondary.SecondaryService;

public final class ServiceBundle {

    public final Engine engine;
    public final Registry registry;
    /**
     * The two providers are typed to PrimaryService and SecondaryService; the constructor stores
     * them without any null check.
     */
    public final Provider<PrimaryService> primaryQueue;
    public final Provider<SecondaryService> secondaryQueue;

    public ServiceBundle(Engine engine, Registry registry, Provider<PrimaryService> primaryQueue, Provider<SecondaryService> secondaryQueue) {
        this.engine = engine;
        this.registry = registry;
        this.primaryQueue = primaryQueue;
        this.secondaryQueue = secondaryQueue;
    }
}
