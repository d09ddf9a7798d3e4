// Stands in for MoEngage's answer to its config call; the engagement SDK and its servers are not
// served here. The app only passes it on, so it has no members of its own.
package model;

public final class ConfigApiData {
}
