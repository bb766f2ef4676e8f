package io.quavomex.adapter.facade.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Stand-in for the client library's Gson setup (see README). Dates travel as ISO-8601 text, and a
 * domain interface such as IDASHBOARDDashboard is read into its Impl class of the same package,
 * DASHBOARDDashboardImpl.
 */
public class GsonCockpit {

	private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

	private static final String DOMAIN_PACKAGE = "io.quavomex.adapter.facade.domain.";

	public static Gson createDefault() {
		return new GsonBuilder().setDateFormat(DATE_FORMAT).registerTypeAdapterFactory(new InterfaceToImplFactory())
				.create();
	}

	private static class InterfaceToImplFactory implements TypeAdapterFactory {

		@Override
		@SuppressWarnings("unchecked")
		public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
			Class<? super T> rawType = type.getRawType();
			if (!rawType.isInterface() || !rawType.getName().startsWith(DOMAIN_PACKAGE)) {
				return null;
			}
			final Class<?> implClass;
			try {
				implClass = Class.forName(rawType.getPackage().getName() + "." + rawType.getSimpleName().substring(1) + "Impl");
			} catch (ClassNotFoundException e) {
				return null;
			}
			final TypeAdapter<T> implAdapter = (TypeAdapter<T>) gson.getAdapter(implClass);
			return new TypeAdapter<T>() {
				@Override
				public void write(JsonWriter out, T value) throws IOException {
					if (value == null) {
						out.nullValue();
					} else {
						((TypeAdapter<T>) gson.getAdapter(value.getClass())).write(out, value);
					}
				}

				@Override
				public T read(JsonReader in) throws IOException {
					return implAdapter.read(in);
				}
			};
		}
	}
}
