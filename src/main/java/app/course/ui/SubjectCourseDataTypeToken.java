package app.course.ui;

import com.google.gson.reflect.TypeToken;
import com.alrevia.kipslms.models.responses.courses.CoursesData;

/** Type alias for parsing subject course data into {@link CoursesData}. */
public final class SubjectCourseDataTypeToken extends TypeToken<CoursesData> {}
