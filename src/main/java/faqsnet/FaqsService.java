package faqsnet;

import app.help.HelpApi;

/**
 * The FAQ and help video calls under the name the dependency graph creates them by.
 */
public interface FaqsService extends HelpApi {
}
