package app.di2;

/**
 * The client that ApiHolder keeps. Nothing in the app builds an ApiHolder or calls a member of
 * its client, so the type declares none.
 */
public interface ApiClient {
}
