/* Stand-in for Remote Config's personalization logger task (wrapper: its Personalization): compile-only. */
package app.config;

public class ChoiceTask {
    public app.common.ReviewWrapper wrapper;
}
