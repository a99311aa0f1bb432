package fenroNix.Trading.Resource;

import fenroNix.Amp.Resource.AmpFileResource;
import fenroNix.Amp.Resource.AmpFileResourceType;

public class FileResource {
    
     private AmpFileResource ampFileResource;

     /**
     * Initializes a new instance of the <see cref="FileResource"/> class.
     */
     public FileResource() {

        // A new resource gets an empty server name instead of leaving it unset.
        AmpFileResource resource = new AmpFileResource();
        resource.setResourceServerName("");
        ampFileResource = resource;
    }

    /**
     * Initializes a new instance of the <see cref="FileResource"/> class.
     *
     */
    public FileResource(AmpFileResource ampFileResource_) {

        // A null argument is replaced with a fresh resource, so the wrapped object is never null
        // and the getters below can delegate without null checks.
        if (ampFileResource_ == null) {
            ampFileResource_ = new AmpFileResource();
        }

        ampFileResource = ampFileResource_;
    }

    /**
     * Gets the AMP file resource object
     *
     */
    public final AmpFileResource getAmpFileResource() {
        return ampFileResource;
    }

    /**
     * Gets the name of the file.
     *
     */
    public final String getFileName() {
        // File name, product, organization, type id, search key and pattern all live in the
        // wrapped resource; changes show up in any other holder of the same object.
        return ampFileResource.getResourceName();
    }
    /**
     * Set the name of the file.
     *
     */
    public final void setFileName(String name) {
     ampFileResource.setResourceName(name);
    }

    /**
     * Gets the gets the name of the server file. (Cached Name)
     *
     */
    public final String getServerFileName() {
        return ampFileResource.getResourceServerName();
    }

    /**
     * Set the gets the name of the server file. (Cached Name)
     *
     */
    public final void setServerFileName(String name) {
        ampFileResource.setResourceServerName(name);
    }


    /**
     * full path of the file on local machine
     *
     */
    private String localFilePath;

    /**
     * Local path, resource type and data are kept on this wrapper only and are not copied into the
     * wrapped resource.
     */
    public final String getLocalFilePath() { 
		return localFilePath;
	}
	public final void setLocalFilePath(String value) {
		localFilePath = value;
	}

    /**
     * Get the product Id
     *
     */
    public final int getProductId() {
        return ampFileResource.getProductId();
    }
    /**
     * Set the product Id
     *
     */
    public final void setProductId(int value) {
         ampFileResource.setProductId(value);
    }

   

    /**
     * Get the file organization id
     * owner of the file
     *
     * @return int
     */
    public final int getOrganizationId() {
        return ampFileResource.getOrganization();
    }
    /**
     * Set the file organization id
     * owner of the file
     *
     */
    public final void setOrganizationId(int value) {
        ampFileResource.setOrganization(value);
    }


     /**
     * Get the file type
     */
    public final int getResourceTypeId() {
        return ampFileResource.getResourceType();
    }

    /**
     * Set the file type
     */
    public final void setResourceTypeId(int value) {
        ampFileResource.setResourceType(value);
    }
    


    /**
     * This type object is separate from the integer type id, and the two are not kept in step.
     */
    private AmpFileResourceType resourceType;

    /// <summary>
    /// Get the file type
    /// </summary>
    public final AmpFileResourceType getResourceType() {
        return resourceType;
    }

    public final void setResourceType(AmpFileResourceType value) {
        resourceType = value;
    }


    /// <summary>
    /// get file extensions that supported by this provider
    /// </summary>
    public final String getFileExtensions() {
        // With no type set, every file is accepted through the wildcard pattern.
        if (resourceType == null) {
            return "*.*";
        } else {
            return resourceType.getFileExtensionTypes();
        }

    }


     private byte[] data;

    /// <summary>
    /// file data
    /// </summary>
    public final byte[] getData() {
        // The array is returned and stored by reference, not copied.
        return data;
    }

    public final void setData(byte[] value) {
        data = value;
    }


     /**
     * Get the search key
     *
     */
    public final String getSearchKey() {
        return ampFileResource.getSearchKey();
    }

    /**
     * Set the search key *
     */
    public final void setSearchKey(String value) {
        ampFileResource.setSearchKey(value);
    }

    /**
     * Get the search pattern *
     */
    public final String getSearchPattern() {
        return ampFileResource.getSearchPattern();
    }

    /**
     * Set the search pattern
     */
    public final void setSearchPattern(String value) {
        ampFileResource.setSearchPattern(value);
    }

    @Override
    public String toString(){
        // Can return null when no file name has been set.
        return getFileName();
    }
}
