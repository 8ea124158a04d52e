package app.layout.organic;

/**
 * Base of organic layouters that register further steps and forces of their own.
 */
public abstract class ConfigurableOrganicLayouter extends OrganicLayouter {
}
