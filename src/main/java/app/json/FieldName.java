package app.json;

import com.google.gson.FieldNamingStrategy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import json.JsonName;

/** JSON name of a request field; the api Gson (STRATEGY) writes the field under it. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldName {
    String value();

    /** Names a field by its FieldName, JsonName or JsonKey, else by its own name. */
    FieldNamingStrategy STRATEGY = field -> field.isAnnotationPresent(FieldName.class)
            ? field.getAnnotation(FieldName.class).value()
            : field.isAnnotationPresent(JsonName.class) ? field.getAnnotation(JsonName.class).value()
            : field.isAnnotationPresent(JsonKey.class) ? field.getAnnotation(JsonKey.class).value() : field.getName();
}
