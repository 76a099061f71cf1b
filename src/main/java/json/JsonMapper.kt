package json

import com.fasterxml.jackson.databind.ObjectMapper

/** The app's Jackson mapper. */
class JsonMapper {
    val objectMapper = ObjectMapper()
}
