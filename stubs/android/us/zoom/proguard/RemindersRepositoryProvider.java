/*
 * Stand-in of the meeting SDK's reminder repository provider, for building and running without the
 * SDK: hands out the one repository.
 */
package us.zoom.proguard;

public final class RemindersRepositoryProvider {

    public static final RemindersRepositoryProvider INSTANCE = new RemindersRepositoryProvider();

    private final ReminderRepository repository = new ReminderRepository();

    private RemindersRepositoryProvider() {
    }

    public ReminderRepository getRepository() {
        return repository;
    }
}
