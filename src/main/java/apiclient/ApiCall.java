package apiclient;

/** A call made on the Google API client, queued until the client is connected. */
public class ApiCall {
}
