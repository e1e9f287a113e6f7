package app.course.ui;

import com.google.gson.reflect.TypeToken;
import com.alrevia.kipslms.models.responses.courses.CoursesData;

/** Gson {@link TypeToken} alias for {@link CoursesData}. */
public final class MiscCourseDataTypeToken extends TypeToken<CoursesData> {}
