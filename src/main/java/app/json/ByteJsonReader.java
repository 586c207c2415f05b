/*
 * Tokenizes JSON held as a UTF-8 byte array. nextToken skips whitespace and consumes one byte;
 * nextString, nextName and the literal readers then read on from position, relying on token being
 * the byte just consumed. Errors carry the current position, so a caller can locate the fault.
 */
package app.json;

import java.nio.charset.StandardCharsets;

import app.parsing.JsonException;

/**
 * Byte-level JSON tokenizer. token is the last byte read by nextToken; position is the index of
 * the next unread byte.
 */
public final class ByteJsonReader {
    public final byte[] data;
    public int position;
    public byte token;

    public ByteJsonReader(byte[] data) {
        this.data = data;
    }

    /** Skips whitespace and reads the next byte into token. */
    public byte nextToken() throws JsonException {
        // Only space, newline, carriage return and tab count as whitespace.
        while (position < data.length && (data[position] == ' ' || data[position] == '\n' || data[position] == '\r' || data[position] == '\t')) {
            position++;
        }
        // Running out of input while a token is expected is an error, not a quiet end.
        if (position >= data.length) {
            throw syntaxError("Unexpected end of JSON input");
        }
        // position now points past the token, so the token itself sits at position - 1.
        token = data[position++];
        return token;
    }

    /** Reads the string that starts at the current '"' token. */
    public String nextString() throws JsonException {
        if (token != '"') {
            throw syntaxError("Expecting '\"' for string start");
        }
        StringBuilder builder = new StringBuilder();
        // start marks the first byte of the current plain run; each run is decoded in one piece,
        // so multibyte UTF-8 sequences stay whole.
        int start = position;
        while (true) {
            if (position >= data.length) {
                throw syntaxError("JSON string was not closed with a double quote");
            }
            byte b = data[position++];
            if (b == '"') {
                // The run excludes the closing quote, hence position - 1 - start.
                builder.append(new String(data, start, position - 1 - start, StandardCharsets.UTF_8));
                return builder.toString();
            }
            if (b == '\\') {
                // Flushes the run before the backslash so the escaped character lands in order.
                builder.append(new String(data, start, position - 1 - start, StandardCharsets.UTF_8));
                if (position >= data.length) {
                    throw syntaxError("JSON string was not closed with a double quote");
                }
                byte escaped = data[position++];
                switch (escaped) {
                    case 'b': builder.append('\b'); break;
                    case 'f': builder.append('\f'); break;
                    case 'n': builder.append('\n'); break;
                    case 'r': builder.append('\r'); break;
                    case 't': builder.append('\t'); break;
                    case 'u':
                        if (position + 4 > data.length) {
                            throw syntaxError("Invalid unicode escape");
                        }
                        try {
                            builder.append((char) Integer.parseInt(new String(data, position, 4, StandardCharsets.US_ASCII), 16));
                        } catch (NumberFormatException e) {
                            throw syntaxError("Invalid unicode escape");
                        }
                        position += 4;
                        break;
                    case '"':
                    case '\\':
                    case '/':
                        builder.append((char) escaped);
                        break;
                    default:
                        throw syntaxError("Invalid escape combination detected");
                }
                start = position;
            }
        }
    }

    /** Reads a key at the current '"' token, its ':' and the first token of its value. */
    public String nextName() throws JsonException {
        String name = nextString();
        // After the name, the next non-whitespace byte must be ':'.
        if (nextToken() != ':') {
            throw syntaxError("Expecting ':' after attribute name");
        }
        // Leaves the value's first byte in token so the caller can choose how to read it.
        nextToken();
        return name;
    }

    /**
     * Expects token to be 'n' already; it checks the remaining letters and moves past them only on
     * a match, otherwise position is unchanged.
     */
    public boolean nextNull() {
        return literal("ull");
    }

    public boolean nextTrue() {
        return literal("rue");
    }

    public boolean nextFalse() {
        return literal("alse");
    }

    /**
     * Returns false without moving when the input is too short or a byte differs.
     */
    private boolean literal(String rest) {
        if (position + rest.length() > data.length) {
            return false;
        }
        for (int i = 0; i < rest.length(); i++) {
            if (data[position + i] != rest.charAt(i)) {
                return false;
            }
        }
        position += rest.length();
        return true;
    }

    public JsonException syntaxError(String message) {
        return new JsonException(message + " at position " + position);
    }

    /** Error placed offset bytes before the current position. */
    public JsonException syntaxErrorAt(int offset, String message) {
        // Used when the fault starts before the current position, e.g. NumberReader passes 1 to
        // point at the number's first byte.
        return new JsonException(message + " at position " + (position - offset));
    }
}
