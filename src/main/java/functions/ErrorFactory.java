package functions;

import com.rennero.client.client.ApiResponse;

/** Makes the error a failed server answer stands for. */
public interface ErrorFactory {
    Throwable create(ApiResponse response);
}
