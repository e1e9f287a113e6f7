package app.ui.callbacks;

import com.google.gson.reflect.TypeToken;
import com.alrevia.kipslms.models.responses.liveLecture.UpcomingClass;

/**
 * Captures the {@link UpcomingClass} type for Gson.
 */
public final class UpcomingClassTypeToken extends TypeToken<UpcomingClass> { }
