package app.course.ui;

import com.google.gson.reflect.TypeToken;
import com.alrevia.kipslms.models.responses.courses.CoursesData;

/**
 * CourseDataTypeToken.java
 * Tiny TypeToken‑subclass that lets Gson deserialize JSON directly into a CoursesData instance.
 */
public final class CourseDataTypeToken extends TypeToken<CoursesData> {}
