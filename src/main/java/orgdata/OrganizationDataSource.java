package orgdata;

/** Where the signed-in organization is read from. */
public interface OrganizationDataSource {
}
