/*
 * Base for components that register with a shared runtime and are marked ready once, before use.
 * The constructor registers with the runtime as deferred. One of the two initialize methods later
 * sets the flag, and checkInitialized throws until that has happened.
 */
package com.gardavio.mypolice;

public abstract class InitializableComponent extends BaseComponent {

    public boolean initialized;

    public InitializableComponent(MeasurementRuntime app) {
        super(app);
        this.app.registerDeferred();
    }

    public void onInitialize() {
    }

    public final void checkInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /**
     * Runs the subclass hook first, then registers and sets the flag, so a hook that throws leaves
     * the component uninitialized and the call can be retried.
     */
    public final void initializeNow() {
        if (isInitialized()) {
            throw new IllegalStateException("Can't initialize twice");
        }
        onInitialize();
        this.app.registerComponent();
        this.initialized = true;
    }

    /**
     * Never calls onInitialize. When isDeferred is true the flag stays false, so a later
     * initializeNow call is still allowed.
     */
    public final void initializeIfNotDeferred() {
        if (isInitialized()) {
            throw new IllegalStateException("Can't initialize twice");
        }

        if (!isDeferred()) {
            this.app.registerComponent();
            this.initialized = true;
        }
    }

    public final boolean isInitialized() {
        return this.initialized;
    }

    public abstract boolean isDeferred();
}
