/*
 * Gives Gson the CoursesData type for parsing the course extra.
 */
package com.alrevia.kipslms.bottomBar.menu.liveLecture

import com.google.gson.reflect.TypeToken
import com.alrevia.kipslms.models.responses.courses.CoursesData

class CoursesDataTypeToken : TypeToken<CoursesData>() {}
