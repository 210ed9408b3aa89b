/* Stand-in for Remote Config's personalization logger task (wrapper: its Personalization): compile-only. */
package app.config;

public class ChoiceTask {
    public final app.common.ReviewWrapper wrapper;

    public ChoiceTask(app.common.ReviewWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
