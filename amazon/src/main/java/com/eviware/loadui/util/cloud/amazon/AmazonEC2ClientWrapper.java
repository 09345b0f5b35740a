/*
 * Wraps the AWS SDK EC2 client so that each EC2 operation it overrides runs with the log4j logger
 * "org.apache.http.wire", which Apache HttpClient uses for raw request and response bytes,
 * switched off. Every override has the same shape: call blockLog, call the same method on
 * AmazonEC2Client, then call unBlockLog in a finally block. It returns the parent's result, or
 * lets the parent's exception through unchanged. blockLog and unBlockLog share a static counter
 * and a saved level across all instances and threads. The first call to enter saves the logger's
 * level and turns it OFF, and the last call to leave puts that level back. Callers use it like any
 * AmazonEC2Client; the only added effect is on that one logger.
 */
package com.eviware.loadui.util.cloud.amazon;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.AmazonWebServiceRequest;
import com.amazonaws.ResponseMetadata;
import com.amazonaws.services.ec2.AmazonEC2Client;
import com.amazonaws.services.ec2.model.AcceptVpcPeeringConnectionRequest;
import com.amazonaws.services.ec2.model.AcceptVpcPeeringConnectionResult;
import com.amazonaws.services.ec2.model.AllocateAddressRequest;
import com.amazonaws.services.ec2.model.AllocateAddressResult;
import com.amazonaws.services.ec2.model.AssignPrivateIpAddressesRequest;
import com.amazonaws.services.ec2.model.AssociateAddressRequest;
import com.amazonaws.services.ec2.model.AssociateAddressResult;
import com.amazonaws.services.ec2.model.AssociateDhcpOptionsRequest;
import com.amazonaws.services.ec2.model.AssociateRouteTableRequest;
import com.amazonaws.services.ec2.model.AssociateRouteTableResult;
import com.amazonaws.services.ec2.model.AttachClassicLinkVpcRequest;
import com.amazonaws.services.ec2.model.AttachClassicLinkVpcResult;
import com.amazonaws.services.ec2.model.AttachInternetGatewayRequest;
import com.amazonaws.services.ec2.model.AttachNetworkInterfaceRequest;
import com.amazonaws.services.ec2.model.AttachNetworkInterfaceResult;
import com.amazonaws.services.ec2.model.AttachVolumeRequest;
import com.amazonaws.services.ec2.model.AttachVolumeResult;
import com.amazonaws.services.ec2.model.AttachVpnGatewayRequest;
import com.amazonaws.services.ec2.model.AttachVpnGatewayResult;
import com.amazonaws.services.ec2.model.AuthorizeSecurityGroupEgressRequest;
import com.amazonaws.services.ec2.model.AuthorizeSecurityGroupIngressRequest;
import com.amazonaws.services.ec2.model.BundleInstanceRequest;
import com.amazonaws.services.ec2.model.BundleInstanceResult;
import com.amazonaws.services.ec2.model.CancelBundleTaskRequest;
import com.amazonaws.services.ec2.model.CancelBundleTaskResult;
import com.amazonaws.services.ec2.model.CancelConversionTaskRequest;
import com.amazonaws.services.ec2.model.CancelExportTaskRequest;
import com.amazonaws.services.ec2.model.CancelImportTaskRequest;
import com.amazonaws.services.ec2.model.CancelImportTaskResult;
import com.amazonaws.services.ec2.model.CancelReservedInstancesListingRequest;
import com.amazonaws.services.ec2.model.CancelReservedInstancesListingResult;
import com.amazonaws.services.ec2.model.CancelSpotFleetRequestsRequest;
import com.amazonaws.services.ec2.model.CancelSpotFleetRequestsResult;
import com.amazonaws.services.ec2.model.CancelSpotInstanceRequestsRequest;
import com.amazonaws.services.ec2.model.CancelSpotInstanceRequestsResult;
import com.amazonaws.services.ec2.model.ConfirmProductInstanceRequest;
import com.amazonaws.services.ec2.model.ConfirmProductInstanceResult;
import com.amazonaws.services.ec2.model.CopyImageRequest;
import com.amazonaws.services.ec2.model.CopyImageResult;
import com.amazonaws.services.ec2.model.CopySnapshotRequest;
import com.amazonaws.services.ec2.model.CopySnapshotResult;
import com.amazonaws.services.ec2.model.CreateCustomerGatewayRequest;
import com.amazonaws.services.ec2.model.CreateCustomerGatewayResult;
import com.amazonaws.services.ec2.model.CreateDhcpOptionsRequest;
import com.amazonaws.services.ec2.model.CreateDhcpOptionsResult;
import com.amazonaws.services.ec2.model.CreateFlowLogsRequest;
import com.amazonaws.services.ec2.model.CreateFlowLogsResult;
import com.amazonaws.services.ec2.model.CreateImageRequest;
import com.amazonaws.services.ec2.model.CreateImageResult;
import com.amazonaws.services.ec2.model.CreateInstanceExportTaskRequest;
import com.amazonaws.services.ec2.model.CreateInstanceExportTaskResult;
import com.amazonaws.services.ec2.model.CreateInternetGatewayRequest;
import com.amazonaws.services.ec2.model.CreateInternetGatewayResult;
import com.amazonaws.services.ec2.model.CreateKeyPairRequest;
import com.amazonaws.services.ec2.model.CreateKeyPairResult;
import com.amazonaws.services.ec2.model.CreateNetworkAclEntryRequest;
import com.amazonaws.services.ec2.model.CreateNetworkAclRequest;
import com.amazonaws.services.ec2.model.CreateNetworkAclResult;
import com.amazonaws.services.ec2.model.CreateNetworkInterfaceRequest;
import com.amazonaws.services.ec2.model.CreateNetworkInterfaceResult;
import com.amazonaws.services.ec2.model.CreatePlacementGroupRequest;
import com.amazonaws.services.ec2.model.CreateReservedInstancesListingRequest;
import com.amazonaws.services.ec2.model.CreateReservedInstancesListingResult;
import com.amazonaws.services.ec2.model.CreateRouteRequest;
import com.amazonaws.services.ec2.model.CreateRouteResult;
import com.amazonaws.services.ec2.model.CreateRouteTableRequest;
import com.amazonaws.services.ec2.model.CreateRouteTableResult;
import com.amazonaws.services.ec2.model.CreateSecurityGroupRequest;
import com.amazonaws.services.ec2.model.CreateSecurityGroupResult;
import com.amazonaws.services.ec2.model.CreateSnapshotRequest;
import com.amazonaws.services.ec2.model.CreateSnapshotResult;
import com.amazonaws.services.ec2.model.CreateSpotDatafeedSubscriptionRequest;
import com.amazonaws.services.ec2.model.CreateSpotDatafeedSubscriptionResult;
import com.amazonaws.services.ec2.model.CreateSubnetRequest;
import com.amazonaws.services.ec2.model.CreateSubnetResult;
import com.amazonaws.services.ec2.model.CreateTagsRequest;
import com.amazonaws.services.ec2.model.CreateVolumeRequest;
import com.amazonaws.services.ec2.model.CreateVolumeResult;
import com.amazonaws.services.ec2.model.CreateVpcEndpointRequest;
import com.amazonaws.services.ec2.model.CreateVpcEndpointResult;
import com.amazonaws.services.ec2.model.CreateVpcPeeringConnectionRequest;
import com.amazonaws.services.ec2.model.CreateVpcPeeringConnectionResult;
import com.amazonaws.services.ec2.model.CreateVpcRequest;
import com.amazonaws.services.ec2.model.CreateVpcResult;
import com.amazonaws.services.ec2.model.CreateVpnConnectionRequest;
import com.amazonaws.services.ec2.model.CreateVpnConnectionResult;
import com.amazonaws.services.ec2.model.CreateVpnConnectionRouteRequest;
import com.amazonaws.services.ec2.model.CreateVpnGatewayRequest;
import com.amazonaws.services.ec2.model.CreateVpnGatewayResult;
import com.amazonaws.services.ec2.model.DeleteCustomerGatewayRequest;
import com.amazonaws.services.ec2.model.DeleteDhcpOptionsRequest;
import com.amazonaws.services.ec2.model.DeleteFlowLogsRequest;
import com.amazonaws.services.ec2.model.DeleteFlowLogsResult;
import com.amazonaws.services.ec2.model.DeleteInternetGatewayRequest;
import com.amazonaws.services.ec2.model.DeleteKeyPairRequest;
import com.amazonaws.services.ec2.model.DeleteNetworkAclEntryRequest;
import com.amazonaws.services.ec2.model.DeleteNetworkAclRequest;
import com.amazonaws.services.ec2.model.DeleteNetworkInterfaceRequest;
import com.amazonaws.services.ec2.model.DeletePlacementGroupRequest;
import com.amazonaws.services.ec2.model.DeleteRouteRequest;
import com.amazonaws.services.ec2.model.DeleteRouteTableRequest;
import com.amazonaws.services.ec2.model.DeleteSecurityGroupRequest;
import com.amazonaws.services.ec2.model.DeleteSnapshotRequest;
import com.amazonaws.services.ec2.model.DeleteSpotDatafeedSubscriptionRequest;
import com.amazonaws.services.ec2.model.DeleteSubnetRequest;
import com.amazonaws.services.ec2.model.DeleteTagsRequest;
import com.amazonaws.services.ec2.model.DeleteVolumeRequest;
import com.amazonaws.services.ec2.model.DeleteVpcEndpointsRequest;
import com.amazonaws.services.ec2.model.DeleteVpcEndpointsResult;
import com.amazonaws.services.ec2.model.DeleteVpcPeeringConnectionRequest;
import com.amazonaws.services.ec2.model.DeleteVpcPeeringConnectionResult;
import com.amazonaws.services.ec2.model.DeleteVpcRequest;
import com.amazonaws.services.ec2.model.DeleteVpnConnectionRequest;
import com.amazonaws.services.ec2.model.DeleteVpnConnectionRouteRequest;
import com.amazonaws.services.ec2.model.DeleteVpnGatewayRequest;
import com.amazonaws.services.ec2.model.DeregisterImageRequest;
import com.amazonaws.services.ec2.model.DescribeAccountAttributesRequest;
import com.amazonaws.services.ec2.model.DescribeAccountAttributesResult;
import com.amazonaws.services.ec2.model.DescribeAddressesRequest;
import com.amazonaws.services.ec2.model.DescribeAddressesResult;
import com.amazonaws.services.ec2.model.DescribeAvailabilityZonesRequest;
import com.amazonaws.services.ec2.model.DescribeAvailabilityZonesResult;
import com.amazonaws.services.ec2.model.DescribeBundleTasksRequest;
import com.amazonaws.services.ec2.model.DescribeBundleTasksResult;
import com.amazonaws.services.ec2.model.DescribeClassicLinkInstancesRequest;
import com.amazonaws.services.ec2.model.DescribeClassicLinkInstancesResult;
import com.amazonaws.services.ec2.model.DescribeConversionTasksRequest;
import com.amazonaws.services.ec2.model.DescribeConversionTasksResult;
import com.amazonaws.services.ec2.model.DescribeCustomerGatewaysRequest;
import com.amazonaws.services.ec2.model.DescribeCustomerGatewaysResult;
import com.amazonaws.services.ec2.model.DescribeDhcpOptionsRequest;
import com.amazonaws.services.ec2.model.DescribeDhcpOptionsResult;
import com.amazonaws.services.ec2.model.DescribeExportTasksRequest;
import com.amazonaws.services.ec2.model.DescribeExportTasksResult;
import com.amazonaws.services.ec2.model.DescribeFlowLogsRequest;
import com.amazonaws.services.ec2.model.DescribeFlowLogsResult;
import com.amazonaws.services.ec2.model.DescribeImageAttributeRequest;
import com.amazonaws.services.ec2.model.DescribeImageAttributeResult;
import com.amazonaws.services.ec2.model.DescribeImagesRequest;
import com.amazonaws.services.ec2.model.DescribeImagesResult;
import com.amazonaws.services.ec2.model.DescribeImportImageTasksRequest;
import com.amazonaws.services.ec2.model.DescribeImportImageTasksResult;
import com.amazonaws.services.ec2.model.DescribeImportSnapshotTasksRequest;
import com.amazonaws.services.ec2.model.DescribeImportSnapshotTasksResult;
import com.amazonaws.services.ec2.model.DescribeInstanceAttributeRequest;
import com.amazonaws.services.ec2.model.DescribeInstanceAttributeResult;
import com.amazonaws.services.ec2.model.DescribeInstanceStatusRequest;
import com.amazonaws.services.ec2.model.DescribeInstanceStatusResult;
import com.amazonaws.services.ec2.model.DescribeInstancesRequest;
import com.amazonaws.services.ec2.model.DescribeInstancesResult;
import com.amazonaws.services.ec2.model.DescribeInternetGatewaysRequest;
import com.amazonaws.services.ec2.model.DescribeInternetGatewaysResult;
import com.amazonaws.services.ec2.model.DescribeKeyPairsRequest;
import com.amazonaws.services.ec2.model.DescribeKeyPairsResult;
import com.amazonaws.services.ec2.model.DescribeMovingAddressesRequest;
import com.amazonaws.services.ec2.model.DescribeMovingAddressesResult;
import com.amazonaws.services.ec2.model.DescribeNetworkAclsRequest;
import com.amazonaws.services.ec2.model.DescribeNetworkAclsResult;
import com.amazonaws.services.ec2.model.DescribeNetworkInterfaceAttributeRequest;
import com.amazonaws.services.ec2.model.DescribeNetworkInterfaceAttributeResult;
import com.amazonaws.services.ec2.model.DescribeNetworkInterfacesRequest;
import com.amazonaws.services.ec2.model.DescribeNetworkInterfacesResult;
import com.amazonaws.services.ec2.model.DescribePlacementGroupsRequest;
import com.amazonaws.services.ec2.model.DescribePlacementGroupsResult;
import com.amazonaws.services.ec2.model.DescribePrefixListsRequest;
import com.amazonaws.services.ec2.model.DescribePrefixListsResult;
import com.amazonaws.services.ec2.model.DescribeRegionsRequest;
import com.amazonaws.services.ec2.model.DescribeRegionsResult;
import com.amazonaws.services.ec2.model.DescribeReservedInstancesListingsRequest;
import com.amazonaws.services.ec2.model.DescribeReservedInstancesListingsResult;
import com.amazonaws.services.ec2.model.DescribeReservedInstancesModificationsRequest;
import com.amazonaws.services.ec2.model.DescribeReservedInstancesModificationsResult;
import com.amazonaws.services.ec2.model.DescribeReservedInstancesOfferingsRequest;
import com.amazonaws.services.ec2.model.DescribeReservedInstancesOfferingsResult;
import com.amazonaws.services.ec2.model.DescribeReservedInstancesRequest;
import com.amazonaws.services.ec2.model.DescribeReservedInstancesResult;
import com.amazonaws.services.ec2.model.DescribeRouteTablesRequest;
import com.amazonaws.services.ec2.model.DescribeRouteTablesResult;
import com.amazonaws.services.ec2.model.DescribeSecurityGroupsRequest;
import com.amazonaws.services.ec2.model.DescribeSecurityGroupsResult;
import com.amazonaws.services.ec2.model.DescribeSnapshotAttributeRequest;
import com.amazonaws.services.ec2.model.DescribeSnapshotAttributeResult;
import com.amazonaws.services.ec2.model.DescribeSnapshotsRequest;
import com.amazonaws.services.ec2.model.DescribeSnapshotsResult;
import com.amazonaws.services.ec2.model.DescribeSpotDatafeedSubscriptionRequest;
import com.amazonaws.services.ec2.model.DescribeSpotDatafeedSubscriptionResult;
import com.amazonaws.services.ec2.model.DescribeSpotFleetInstancesRequest;
import com.amazonaws.services.ec2.model.DescribeSpotFleetInstancesResult;
import com.amazonaws.services.ec2.model.DescribeSpotFleetRequestHistoryRequest;
import com.amazonaws.services.ec2.model.DescribeSpotFleetRequestHistoryResult;
import com.amazonaws.services.ec2.model.DescribeSpotFleetRequestsRequest;
import com.amazonaws.services.ec2.model.DescribeSpotFleetRequestsResult;
import com.amazonaws.services.ec2.model.DescribeSpotInstanceRequestsRequest;
import com.amazonaws.services.ec2.model.DescribeSpotInstanceRequestsResult;
import com.amazonaws.services.ec2.model.DescribeSpotPriceHistoryRequest;
import com.amazonaws.services.ec2.model.DescribeSpotPriceHistoryResult;
import com.amazonaws.services.ec2.model.DescribeSubnetsRequest;
import com.amazonaws.services.ec2.model.DescribeSubnetsResult;
import com.amazonaws.services.ec2.model.DescribeTagsRequest;
import com.amazonaws.services.ec2.model.DescribeTagsResult;
import com.amazonaws.services.ec2.model.DescribeVolumeAttributeRequest;
import com.amazonaws.services.ec2.model.DescribeVolumeAttributeResult;
import com.amazonaws.services.ec2.model.DescribeVolumeStatusRequest;
import com.amazonaws.services.ec2.model.DescribeVolumeStatusResult;
import com.amazonaws.services.ec2.model.DescribeVolumesRequest;
import com.amazonaws.services.ec2.model.DescribeVolumesResult;
import com.amazonaws.services.ec2.model.DescribeVpcAttributeRequest;
import com.amazonaws.services.ec2.model.DescribeVpcAttributeResult;
import com.amazonaws.services.ec2.model.DescribeVpcClassicLinkRequest;
import com.amazonaws.services.ec2.model.DescribeVpcClassicLinkResult;
import com.amazonaws.services.ec2.model.DescribeVpcEndpointServicesRequest;
import com.amazonaws.services.ec2.model.DescribeVpcEndpointServicesResult;
import com.amazonaws.services.ec2.model.DescribeVpcEndpointsRequest;
import com.amazonaws.services.ec2.model.DescribeVpcEndpointsResult;
import com.amazonaws.services.ec2.model.DescribeVpcPeeringConnectionsRequest;
import com.amazonaws.services.ec2.model.DescribeVpcPeeringConnectionsResult;
import com.amazonaws.services.ec2.model.DescribeVpcsRequest;
import com.amazonaws.services.ec2.model.DescribeVpcsResult;
import com.amazonaws.services.ec2.model.DescribeVpnConnectionsRequest;
import com.amazonaws.services.ec2.model.DescribeVpnConnectionsResult;
import com.amazonaws.services.ec2.model.DescribeVpnGatewaysRequest;
import com.amazonaws.services.ec2.model.DescribeVpnGatewaysResult;
import com.amazonaws.services.ec2.model.DetachClassicLinkVpcRequest;
import com.amazonaws.services.ec2.model.DetachClassicLinkVpcResult;
import com.amazonaws.services.ec2.model.DetachInternetGatewayRequest;
import com.amazonaws.services.ec2.model.DetachNetworkInterfaceRequest;
import com.amazonaws.services.ec2.model.DetachVolumeRequest;
import com.amazonaws.services.ec2.model.DetachVolumeResult;
import com.amazonaws.services.ec2.model.DetachVpnGatewayRequest;
import com.amazonaws.services.ec2.model.DisableVgwRoutePropagationRequest;
import com.amazonaws.services.ec2.model.DisableVpcClassicLinkRequest;
import com.amazonaws.services.ec2.model.DisableVpcClassicLinkResult;
import com.amazonaws.services.ec2.model.DisassociateAddressRequest;
import com.amazonaws.services.ec2.model.DisassociateRouteTableRequest;
import com.amazonaws.services.ec2.model.DryRunResult;
import com.amazonaws.services.ec2.model.DryRunSupportedRequest;
import com.amazonaws.services.ec2.model.EnableVgwRoutePropagationRequest;
import com.amazonaws.services.ec2.model.EnableVolumeIORequest;
import com.amazonaws.services.ec2.model.EnableVpcClassicLinkRequest;
import com.amazonaws.services.ec2.model.EnableVpcClassicLinkResult;
import com.amazonaws.services.ec2.model.GetConsoleOutputRequest;
import com.amazonaws.services.ec2.model.GetConsoleOutputResult;
import com.amazonaws.services.ec2.model.GetPasswordDataRequest;
import com.amazonaws.services.ec2.model.GetPasswordDataResult;
import com.amazonaws.services.ec2.model.ImportImageRequest;
import com.amazonaws.services.ec2.model.ImportImageResult;
import com.amazonaws.services.ec2.model.ImportInstanceRequest;
import com.amazonaws.services.ec2.model.ImportInstanceResult;
import com.amazonaws.services.ec2.model.ImportKeyPairRequest;
import com.amazonaws.services.ec2.model.ImportKeyPairResult;
import com.amazonaws.services.ec2.model.ImportSnapshotRequest;
import com.amazonaws.services.ec2.model.ImportSnapshotResult;
import com.amazonaws.services.ec2.model.ImportVolumeRequest;
import com.amazonaws.services.ec2.model.ImportVolumeResult;
import com.amazonaws.services.ec2.model.ModifyImageAttributeRequest;
import com.amazonaws.services.ec2.model.ModifyInstanceAttributeRequest;
import com.amazonaws.services.ec2.model.ModifyNetworkInterfaceAttributeRequest;
import com.amazonaws.services.ec2.model.ModifyReservedInstancesRequest;
import com.amazonaws.services.ec2.model.ModifyReservedInstancesResult;
import com.amazonaws.services.ec2.model.ModifySnapshotAttributeRequest;
import com.amazonaws.services.ec2.model.ModifySubnetAttributeRequest;
import com.amazonaws.services.ec2.model.ModifyVolumeAttributeRequest;
import com.amazonaws.services.ec2.model.ModifyVpcAttributeRequest;
import com.amazonaws.services.ec2.model.ModifyVpcEndpointRequest;
import com.amazonaws.services.ec2.model.ModifyVpcEndpointResult;
import com.amazonaws.services.ec2.model.MonitorInstancesRequest;
import com.amazonaws.services.ec2.model.MonitorInstancesResult;
import com.amazonaws.services.ec2.model.MoveAddressToVpcRequest;
import com.amazonaws.services.ec2.model.MoveAddressToVpcResult;
import com.amazonaws.services.ec2.model.PurchaseReservedInstancesOfferingRequest;
import com.amazonaws.services.ec2.model.PurchaseReservedInstancesOfferingResult;
import com.amazonaws.services.ec2.model.RebootInstancesRequest;
import com.amazonaws.services.ec2.model.RegisterImageRequest;
import com.amazonaws.services.ec2.model.RegisterImageResult;
import com.amazonaws.services.ec2.model.RejectVpcPeeringConnectionRequest;
import com.amazonaws.services.ec2.model.RejectVpcPeeringConnectionResult;
import com.amazonaws.services.ec2.model.ReleaseAddressRequest;
import com.amazonaws.services.ec2.model.ReplaceNetworkAclAssociationRequest;
import com.amazonaws.services.ec2.model.ReplaceNetworkAclAssociationResult;
import com.amazonaws.services.ec2.model.ReplaceNetworkAclEntryRequest;
import com.amazonaws.services.ec2.model.ReplaceRouteRequest;
import com.amazonaws.services.ec2.model.ReplaceRouteTableAssociationRequest;
import com.amazonaws.services.ec2.model.ReplaceRouteTableAssociationResult;
import com.amazonaws.services.ec2.model.ReportInstanceStatusRequest;
import com.amazonaws.services.ec2.model.RequestSpotFleetRequest;
import com.amazonaws.services.ec2.model.RequestSpotFleetResult;
import com.amazonaws.services.ec2.model.RequestSpotInstancesRequest;
import com.amazonaws.services.ec2.model.RequestSpotInstancesResult;
import com.amazonaws.services.ec2.model.ResetImageAttributeRequest;
import com.amazonaws.services.ec2.model.ResetInstanceAttributeRequest;
import com.amazonaws.services.ec2.model.ResetNetworkInterfaceAttributeRequest;
import com.amazonaws.services.ec2.model.ResetSnapshotAttributeRequest;
import com.amazonaws.services.ec2.model.RestoreAddressToClassicRequest;
import com.amazonaws.services.ec2.model.RestoreAddressToClassicResult;
import com.amazonaws.services.ec2.model.RevokeSecurityGroupEgressRequest;
import com.amazonaws.services.ec2.model.RevokeSecurityGroupIngressRequest;
import com.amazonaws.services.ec2.model.RunInstancesRequest;
import com.amazonaws.services.ec2.model.RunInstancesResult;
import com.amazonaws.services.ec2.model.StartInstancesRequest;
import com.amazonaws.services.ec2.model.StartInstancesResult;
import com.amazonaws.services.ec2.model.StopInstancesRequest;
import com.amazonaws.services.ec2.model.StopInstancesResult;
import com.amazonaws.services.ec2.model.TerminateInstancesRequest;
import com.amazonaws.services.ec2.model.TerminateInstancesResult;
import com.amazonaws.services.ec2.model.UnassignPrivateIpAddressesRequest;
import com.amazonaws.services.ec2.model.UnmonitorInstancesRequest;
import com.amazonaws.services.ec2.model.UnmonitorInstancesResult;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Package-private, so only code in com.eviware.loadui.util.cloud.amazon can construct it. Any
 * parent operation that is not overridden here runs with the wire logger at whatever level is
 * current at that moment. To cover another operation, copy the same shape: blockLog inside try,
 * call super, then unBlockLog in finally.
 */
class AmazonEC2ClientWrapper extends AmazonEC2Client
{
	/**
	 * Number of wrapped calls currently between blockLog and unBlockLog, summed over every thread
	 * and every instance because the field is static. It is read and written only inside the two
	 * static synchronized helpers, so the class monitor guards it. 0 means no wrapped call is in
	 * flight. With three overlapping calls it reaches 3, and the logger stays OFF until all three
	 * have run unBlockLog. The number of overlapping calls is bounded by live threads, so a long
	 * cannot be exhausted by them.
	 */
	private static long lockCount = 0L;
	/**
	 * Level the wire logger held before the first blockLog, set back by the last unBlockLog; null
	 * means the logger inherits its level.
	 */
	private static Level savedLevel;
	/**
	 * Logger.getLogger returns the same shared logger object for this name every time. blockLog
	 * and unBlockLog therefore act on one logger for the whole log4j hierarchy. This also silences
	 * any other HttpClient code in the process that logs through it.
	 */
	private static final String WIRE_LOGGER = "org.apache.http.wire";


	/**
	 * The credentials are handed to the AmazonEC2Client constructor as they are. Instances hold no
	 * state of their own, so every instance shares lockCount and savedLevel.
	 */
	public AmazonEC2ClientWrapper( AmazonEC2Credentials credentials )
	{
		super( credentials );
	}



	// Silences HTTP wire logging while at least one call is in progress
	private static synchronized void blockLog()
	{
		// The count is raised before the check, so the first caller to enter sees exactly 1. A
		// second overlapping caller, on any thread or through any instance, sees 2 or more and
		// leaves the logger alone.
		lockCount++;
		// Only the step from 0 to 1 captures the level. If later entries captured it too, they
		// would store the OFF that the first caller set, and the final restore would leave the
		// logger silenced.
		if( lockCount == 1L )
		{
			final Logger wireLogger = Logger.getLogger( WIRE_LOGGER );
			// getLevel returns only a level set directly on this logger, not the effective
			// inherited one. That is why the saved value can be null.
			savedLevel = wireLogger.getLevel();
			// OFF is above every log4j level, so every event sent to this logger is dropped until
			// the restore runs.
			wireLogger.setLevel( Level.OFF );
		}
	}

	// Restores HTTP wire logging once no call is in progress
	private static synchronized void unBlockLog()
	{
		// The decrement takes the same class lock as the increment, so two threads leaving at once
		// cannot lose an update. Going from 2 to 1 leaves OFF in place; going from 1 to 0 restores
		// the level.
		lockCount--;
		// Because the test is <= rather than ==, the restore also runs if the count has gone below
		// zero. Callers keep the count balanced by pairing each blockLog with exactly one
		// unBlockLog in a finally block.
		if( lockCount <= 0L )
		{
			// The logger is looked up again by name instead of being kept in a field. log4j
			// returns the same object, so this is the logger that blockLog switched off.
			final Logger wireLogger = Logger.getLogger( WIRE_LOGGER );
			// Restore means the level the logger held before the first blockLog. A level set
			// elsewhere for this logger while a call is running is replaced here.
			wireLogger.setLevel( savedLevel );
		}
	}


	/**
	 * Void operation, so the finally block is all that runs after super returns or throws. A
	 * reboot request that fails still lowers lockCount.
	 */
	@Override
	public void rebootInstances( RebootInstancesRequest rebootInstancesRequest )
	{
		// blockLog sits inside the try and raises the count before it touches the logger. If a
		// logger call in it threw, the finally would still lower the count and keep it balanced.
		try
		{
			blockLog();
			// The request reaches the parent untouched; the wrapper neither reads nor changes it.
			super.rebootInstances( rebootInstancesRequest );
		}
		finally
		{
			// This runs on every exit path. Without it, an exception would leave the count stuck
			// at 1, later calls would only move it 1 to 2 to 1, and the wire logger would never
			// come back on.
			unBlockLog();
		}
	}


	/**
	 * The parent builds the result object; the wrapper hands it back as it is.
	 */
	@Override
	public DescribeReservedInstancesResult describeReservedInstances( DescribeReservedInstancesRequest describeReservedInstancesRequest )
	{
		try
		{
			blockLog();
			// Java evaluates the return expression first, then runs the finally block, then
			// delivers the value. If super throws, the return is skipped but unBlockLog still
			// runs.
			return super.describeReservedInstances( describeReservedInstancesRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The logger is shared, so while this call is in flight, wire logging from every other
	 * thread's HTTP traffic through that logger is also dropped.
	 */
	@Override
	public CreateFlowLogsResult createFlowLogs( CreateFlowLogsRequest createFlowLogsRequest )
	{
		try
		{
			blockLog();
			return super.createFlowLogs( createFlowLogsRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * A no-argument overload appears further down and is bracketed on its own, so both entry
	 * points are covered.
	 */
	@Override
	public DescribeAvailabilityZonesResult describeAvailabilityZones( DescribeAvailabilityZonesRequest describeAvailabilityZonesRequest )
	{
		try
		{
			blockLog();
			return super.describeAvailabilityZones( describeAvailabilityZonesRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The parent's unchecked exceptions pass through: AmazonServiceException for an error reply
	 * from the service, AmazonClientException for a failure on the client side. The wrapper
	 * catches nothing.
	 */
	@Override
	public RestoreAddressToClassicResult restoreAddressToClassic( RestoreAddressToClassicRequest restoreAddressToClassicRequest )
	{
		try
		{
			blockLog();
			return super.restoreAddressToClassic( restoreAddressToClassicRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Trace with a single caller: lockCount goes 0 to 1 (level saved, set to OFF),
	 * super.detachVolume runs, then 1 to 0 and the saved level is set again.
	 */
	@Override
	public DetachVolumeResult detachVolume( DetachVolumeRequest detachVolumeRequest )
	{
		try
		{
			blockLog();
			return super.detachVolume( detachVolumeRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Nothing is returned, so the method ends as soon as unBlockLog returns.
	 */
	@Override
	public void deleteKeyPair( DeleteKeyPairRequest deleteKeyPairRequest )
	{
		try
		{
			blockLog();
			super.deleteKeyPair( deleteKeyPairRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Two wrapper instances calling this at the same time raise the same static counter. Whichever
	 * finishes second restores the level.
	 */
	@Override
	public UnmonitorInstancesResult unmonitorInstances( UnmonitorInstancesRequest unmonitorInstancesRequest )
	{
		try
		{
			blockLog();
			return super.unmonitorInstances( unmonitorInstancesRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The class lock is held only inside blockLog and unBlockLog, not across the network call.
	 * Wrapped calls on different threads therefore do not wait for each other.
	 */
	@Override
	public AttachVpnGatewayResult attachVpnGateway( AttachVpnGatewayRequest attachVpnGatewayRequest )
	{
		try
		{
			blockLog();
			return super.attachVpnGateway( attachVpnGatewayRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Any check of the request, including a null request, happens in the parent. Whatever it
	 * throws still passes through the finally block.
	 */
	@Override
	public CreateImageResult createImage( CreateImageRequest createImageRequest )
	{
		try
		{
			blockLog();
			return super.createImage( createImageRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * If the caller catches an exception from this method, unBlockLog has already run, so the
	 * count is lower again by then.
	 */
	@Override
	public void deleteSecurityGroup( DeleteSecurityGroupRequest deleteSecurityGroupRequest )
	{
		try
		{
			blockLog();
			super.deleteSecurityGroup( deleteSecurityGroupRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Trace with the wire logger set to DEBUG beforehand: blockLog saves DEBUG and sets OFF, the
	 * export task request is sent with no wire output, and unBlockLog sets DEBUG again.
	 */
	@Override
	public CreateInstanceExportTaskResult createInstanceExportTask( CreateInstanceExportTaskRequest createInstanceExportTaskRequest )
	{
		try
		{
			blockLog();
			return super.createInstanceExportTask( createInstanceExportTaskRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call; its only observable side effect beyond the parent's is the change of logger level
	 * around it.
	 */
	@Override
	public void authorizeSecurityGroupEgress( AuthorizeSecurityGroupEgressRequest authorizeSecurityGroupEgressRequest )
	{
		try
		{
			blockLog();
			super.authorizeSecurityGroupEgress( authorizeSecurityGroupEgressRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Other code that reads the wire logger's level while this call is running sees OFF, not the
	 * level it configured.
	 */
	@Override
	public void associateDhcpOptions( AssociateDhcpOptionsRequest associateDhcpOptionsRequest )
	{
		try
		{
			blockLog();
			super.associateDhcpOptions( associateDhcpOptionsRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The wrapper never touches the returned result, so it reaches the caller exactly as the
	 * parent built it.
	 */
	@Override
	public GetPasswordDataResult getPasswordData( GetPasswordDataRequest getPasswordDataRequest )
	{
		try
		{
			blockLog();
			return super.getPasswordData( getPasswordDataRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Three overlapping calls, for example stopInstances, describeInstances and
	 * terminateInstances, take the counter 1, 2, 3. The level comes back only when the last of the
	 * three finishes, whichever order they end in.
	 */
	@Override
	public StopInstancesResult stopInstances( StopInstancesRequest stopInstancesRequest )
	{
		try
		{
			blockLog();
			return super.stopInstances( stopInstancesRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The key material in the request goes out while the shared wire logger is OFF, as it does for
	 * any other bracketed call.
	 */
	@Override
	public ImportKeyPairResult importKeyPair( ImportKeyPairRequest importKeyPairRequest )
	{
		try
		{
			blockLog();
			return super.importKeyPair( importKeyPairRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * If the parent throws, the exception propagates after the count is lowered, and the logger is
	 * restored if no other call is in flight.
	 */
	@Override
	public void deleteNetworkInterface( DeleteNetworkInterfaceRequest deleteNetworkInterfaceRequest )
	{
		try
		{
			blockLog();
			super.deleteNetworkInterface( deleteNetworkInterfaceRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Identical bracket. Moving blockLog after the super call would leave the request unbracketed
	 * and would unbalance nothing, but it would log the request's wire traffic.
	 */
	@Override
	public void modifyVpcAttribute( ModifyVpcAttributeRequest modifyVpcAttributeRequest )
	{
		try
		{
			blockLog();
			super.modifyVpcAttribute( modifyVpcAttributeRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The returned page of results is whatever the parent produced; any further pages need further
	 * calls, and each of them is bracketed separately.
	 */
	@Override
	public DescribeSpotFleetInstancesResult describeSpotFleetInstances( DescribeSpotFleetInstancesRequest describeSpotFleetInstancesRequest )
	{
		try
		{
			blockLog();
			return super.describeSpotFleetInstances( describeSpotFleetInstancesRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The counter and level change apply to this one call only; nothing is held across separate
	 * calls made by the same caller.
	 */
	@Override
	public CreateSecurityGroupResult createSecurityGroup( CreateSecurityGroupRequest createSecurityGroupRequest )
	{
		try
		{
			blockLog();
			return super.createSecurityGroup( createSecurityGroupRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The request form and the no-argument form further down are separate overrides with separate
	 * brackets.
	 */
	@Override
	public DescribeSpotPriceHistoryResult describeSpotPriceHistory( DescribeSpotPriceHistoryRequest describeSpotPriceHistoryRequest )
	{
		try
		{
			blockLog();
			return super.describeSpotPriceHistory( describeSpotPriceHistoryRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * If another thread's wrapped call is already running, this call only raises the count from n
	 * to n+1; the logger is already OFF.
	 */
	@Override
	public DescribeNetworkInterfacesResult describeNetworkInterfaces( DescribeNetworkInterfacesRequest describeNetworkInterfacesRequest )
	{
		try
		{
			blockLog();
			return super.describeNetworkInterfaces( describeNetworkInterfacesRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Reads are bracketed in the same way as writes; the wrapper does not tell them apart.
	 */
	@Override
	public DescribeRegionsResult describeRegions( DescribeRegionsRequest describeRegionsRequest )
	{
		try
		{
			blockLog();
			return super.describeRegions( describeRegionsRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The result comes straight from the parent. A failure leaves the count where it was before
	 * the call.
	 */
	@Override
	public CreateDhcpOptionsResult createDhcpOptions( CreateDhcpOptionsRequest createDhcpOptionsRequest )
	{
		try
		{
			blockLog();
			return super.createDhcpOptions( createDhcpOptionsRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Same pairing: one blockLog and one unBlockLog per invocation, whatever the outcome.
	 */
	@Override
	public CreateReservedInstancesListingResult createReservedInstancesListing( CreateReservedInstancesListingRequest createReservedInstancesListingRequest )
	{
		try
		{
			blockLog();
			return super.createReservedInstancesListing( createReservedInstancesListingRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The result is returned after the finally block, so by the time the caller sees it the logger
	 * may already be back at its saved level.
	 */
	@Override
	public DeleteVpcEndpointsResult deleteVpcEndpoints( DeleteVpcEndpointsRequest deleteVpcEndpointsRequest )
	{
		try
		{
			blockLog();
			return super.deleteVpcEndpoints( deleteVpcEndpointsRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call. An exception from the parent skips nothing in the finally block.
	 */
	@Override
	public void resetSnapshotAttribute( ResetSnapshotAttributeRequest resetSnapshotAttributeRequest )
	{
		try
		{
			blockLog();
			super.resetSnapshotAttribute( resetSnapshotAttributeRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Same bracket; the request argument is not checked here.
	 */
	@Override
	public void deleteRoute( DeleteRouteRequest deleteRouteRequest )
	{
		try
		{
			blockLog();
			super.deleteRoute( deleteRouteRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Has a no-argument twin below, and each is covered by its own blockLog and unBlockLog.
	 */
	@Override
	public DescribeInternetGatewaysResult describeInternetGateways( DescribeInternetGatewaysRequest describeInternetGatewaysRequest )
	{
		try
		{
			blockLog();
			return super.describeInternetGateways( describeInternetGatewaysRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * With a single caller, the logger is OFF for exactly the span of super.importVolume and for
	 * no other time.
	 */
	@Override
	public ImportVolumeResult importVolume( ImportVolumeRequest importVolumeRequest )
	{
		try
		{
			blockLog();
			return super.importVolume( importVolumeRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * If this call overlaps a slower call started earlier on another thread, the restore waits for
	 * that slower call too. The logger stays OFF until both have ended.
	 */
	@Override
	public DescribeSecurityGroupsResult describeSecurityGroups( DescribeSecurityGroupsRequest describeSecurityGroupsRequest )
	{
		try
		{
			blockLog();
			return super.describeSecurityGroups( describeSecurityGroupsRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The parent's result, or its exception, reaches the caller unchanged.
	 */
	@Override
	public RejectVpcPeeringConnectionResult rejectVpcPeeringConnection( RejectVpcPeeringConnectionRequest rejectVpcPeeringConnectionRequest )
	{
		try
		{
			blockLog();
			return super.rejectVpcPeeringConnection( rejectVpcPeeringConnectionRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Returns the parent's result; the count is lowered before the caller receives it.
	 */
	@Override
	public DeleteFlowLogsResult deleteFlowLogs( DeleteFlowLogsRequest deleteFlowLogsRequest )
	{
		try
		{
			blockLog();
			return super.deleteFlowLogs( deleteFlowLogsRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call with the usual bracket.
	 */
	@Override
	public void detachVpnGateway( DetachVpnGatewayRequest detachVpnGatewayRequest )
	{
		try
		{
			blockLog();
			super.detachVpnGateway( detachVpnGatewayRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The parent's exception propagates after the finally block lowers the count.
	 */
	@Override
	public void deregisterImage( DeregisterImageRequest deregisterImageRequest )
	{
		try
		{
			blockLog();
			super.deregisterImage( deregisterImageRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The no-argument form below calls the parent's own no-argument method and is bracketed
	 * separately.
	 */
	@Override
	public DescribeSpotDatafeedSubscriptionResult describeSpotDatafeedSubscription( DescribeSpotDatafeedSubscriptionRequest describeSpotDatafeedSubscriptionRequest )
	{
		try
		{
			blockLog();
			return super.describeSpotDatafeedSubscription( describeSpotDatafeedSubscriptionRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call. The request, with whatever tags it names, goes to the parent unchanged.
	 */
	@Override
	public void deleteTags( DeleteTagsRequest deleteTagsRequest )
	{
		try
		{
			blockLog();
			super.deleteTags( deleteTagsRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Same pairing, so an exception from the parent cannot leave the count raised.
	 */
	@Override
	public void deleteSubnet( DeleteSubnetRequest deleteSubnetRequest )
	{
		try
		{
			blockLog();
			super.deleteSubnet( deleteSubnetRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The request form; the no-argument twin is near the end of the class.
	 */
	@Override
	public DescribeAccountAttributesResult describeAccountAttributes( DescribeAccountAttributesRequest describeAccountAttributesRequest )
	{
		try
		{
			blockLog();
			return super.describeAccountAttributes( describeAccountAttributesRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Returns the parent's result inside the bracket.
	 */
	@Override
	public AttachClassicLinkVpcResult attachClassicLinkVpc( AttachClassicLinkVpcRequest attachClassicLinkVpcRequest )
	{
		try
		{
			blockLog();
			return super.attachClassicLinkVpc( attachClassicLinkVpcRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The return value is computed inside the try, and the finally block runs before it is
	 * delivered.
	 */
	@Override
	public CreateVpnGatewayResult createVpnGateway( CreateVpnGatewayRequest createVpnGatewayRequest )
	{
		try
		{
			blockLog();
			return super.createVpnGateway( createVpnGatewayRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call; the finally block is the only work after super.
	 */
	@Override
	public void enableVolumeIO( EnableVolumeIORequest enableVolumeIORequest )
	{
		try
		{
			blockLog();
			super.enableVolumeIO( enableVolumeIORequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Bracketed like its counterpart restoreAddressToClassic above; the two are independent calls.
	 */
	@Override
	public MoveAddressToVpcResult moveAddressToVpc( MoveAddressToVpcRequest moveAddressToVpcRequest )
	{
		try
		{
			blockLog();
			return super.moveAddressToVpc( moveAddressToVpcRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Same bracket; nothing is returned.
	 */
	@Override
	public void deleteVpnGateway( DeleteVpnGatewayRequest deleteVpnGatewayRequest )
	{
		try
		{
			blockLog();
			super.deleteVpnGateway( deleteVpnGatewayRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Pairs with detachVolume above: each call toggles the counter on its own, so a sequence of
	 * attach then detach takes it 0, 1, 0, 1, 0.
	 */
	@Override
	public AttachVolumeResult attachVolume( AttachVolumeRequest attachVolumeRequest )
	{
		try
		{
			blockLog();
			return super.attachVolume( attachVolumeRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Has a no-argument twin below.
	 */
	@Override
	public DescribeVolumeStatusResult describeVolumeStatus( DescribeVolumeStatusRequest describeVolumeStatusRequest )
	{
		try
		{
			blockLog();
			return super.describeVolumeStatus( describeVolumeStatusRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The request form; an exception still reaches the finally block.
	 */
	@Override
	public DescribeImportSnapshotTasksResult describeImportSnapshotTasks( DescribeImportSnapshotTasksRequest describeImportSnapshotTasksRequest )
	{
		try
		{
			blockLog();
			return super.describeImportSnapshotTasks( describeImportSnapshotTasksRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Returns the parent's result unchanged.
	 */
	@Override
	public DescribeVpnConnectionsResult describeVpnConnections( DescribeVpnConnectionsRequest describeVpnConnectionsRequest )
	{
		try
		{
			blockLog();
			return super.describeVpnConnections( describeVpnConnectionsRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call with the usual bracket.
	 */
	@Override
	public void resetImageAttribute( ResetImageAttributeRequest resetImageAttributeRequest )
	{
		try
		{
			blockLog();
			super.resetImageAttribute( resetImageAttributeRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Same pairing; the request passes through as it is.
	 */
	@Override
	public void enableVgwRoutePropagation( EnableVgwRoutePropagationRequest enableVgwRoutePropagationRequest )
	{
		try
		{
			blockLog();
			super.enableVgwRoutePropagation( enableVgwRoutePropagationRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The result object is built by the parent and returned after the count drops.
	 */
	@Override
	public CreateSnapshotResult createSnapshot( CreateSnapshotRequest createSnapshotRequest )
	{
		try
		{
			blockLog();
			return super.createSnapshot( createSnapshotRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call; a failure still restores the logger when no other call is in flight.
	 */
	@Override
	public void deleteVolume( DeleteVolumeRequest deleteVolumeRequest )
	{
		try
		{
			blockLog();
			super.deleteVolume( deleteVolumeRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Same bracket as every other override.
	 */
	@Override
	public CreateNetworkInterfaceResult createNetworkInterface( CreateNetworkInterfaceRequest createNetworkInterfaceRequest )
	{
		try
		{
			blockLog();
			return super.createNetworkInterface( createNetworkInterfaceRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The parent's result is handed back with no change.
	 */
	@Override
	public ModifyReservedInstancesResult modifyReservedInstances( ModifyReservedInstancesRequest modifyReservedInstancesRequest )
	{
		try
		{
			blockLog();
			return super.modifyReservedInstances( modifyReservedInstancesRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * A call made while another thread's call is running moves the counter from n to n+1 and back
	 * to n, with no level change.
	 */
	@Override
	public CancelSpotFleetRequestsResult cancelSpotFleetRequests( CancelSpotFleetRequestsRequest cancelSpotFleetRequestsRequest )
	{
		try
		{
			blockLog();
			return super.cancelSpotFleetRequests( cancelSpotFleetRequestsRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call with the usual bracket.
	 */
	@Override
	public void unassignPrivateIpAddresses( UnassignPrivateIpAddressesRequest unassignPrivateIpAddressesRequest )
	{
		try
		{
			blockLog();
			super.unassignPrivateIpAddresses( unassignPrivateIpAddressesRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The request form; the no-argument twin is further down.
	 */
	@Override
	public DescribeVpcsResult describeVpcs( DescribeVpcsRequest describeVpcsRequest )
	{
		try
		{
			blockLog();
			return super.describeVpcs( describeVpcsRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call; exceptions go through after unBlockLog.
	 */
	@Override
	public void cancelConversionTask( CancelConversionTaskRequest cancelConversionTaskRequest )
	{
		try
		{
			blockLog();
			super.cancelConversionTask( cancelConversionTaskRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Returns the parent's result unchanged.
	 */
	@Override
	public AssociateAddressResult associateAddress( AssociateAddressRequest associateAddressRequest )
	{
		try
		{
			blockLog();
			return super.associateAddress( associateAddressRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Same bracket.
	 */
	@Override
	public void deleteCustomerGateway( DeleteCustomerGatewayRequest deleteCustomerGatewayRequest )
	{
		try
		{
			blockLog();
			super.deleteCustomerGateway( deleteCustomerGatewayRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void; the finally block keeps the count balanced on failure.
	 */
	@Override
	public void createNetworkAclEntry( CreateNetworkAclEntryRequest createNetworkAclEntryRequest )
	{
		try
		{
			blockLog();
			super.createNetworkAclEntry( createNetworkAclEntryRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The request form; a no-argument overload appears near the end of the class.
	 */
	@Override
	public AcceptVpcPeeringConnectionResult acceptVpcPeeringConnection( AcceptVpcPeeringConnectionRequest acceptVpcPeeringConnectionRequest )
	{
		try
		{
			blockLog();
			return super.acceptVpcPeeringConnection( acceptVpcPeeringConnectionRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Returns the parent's result; the no-argument twin is below.
	 */
	@Override
	public DescribeExportTasksResult describeExportTasks( DescribeExportTasksRequest describeExportTasksRequest )
	{
		try
		{
			blockLog();
			return super.describeExportTasks( describeExportTasksRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call with the usual bracket.
	 */
	@Override
	public void detachInternetGateway( DetachInternetGatewayRequest detachInternetGatewayRequest )
	{
		try
		{
			blockLog();
			super.detachInternetGateway( detachInternetGatewayRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The request form; its no-argument twin is bracketed separately further down.
	 */
	@Override
	public CreateVpcPeeringConnectionResult createVpcPeeringConnection( CreateVpcPeeringConnectionRequest createVpcPeeringConnectionRequest )
	{
		try
		{
			blockLog();
			return super.createVpcPeeringConnection( createVpcPeeringConnectionRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Same bracket; the parent's result is returned.
	 */
	@Override
	public CreateRouteTableResult createRouteTable( CreateRouteTableRequest createRouteTableRequest )
	{
		try
		{
			blockLog();
			return super.createRouteTable( createRouteTableRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The request form; a no-argument version is further down.
	 */
	@Override
	public CancelImportTaskResult cancelImportTask( CancelImportTaskRequest cancelImportTaskRequest )
	{
		try
		{
			blockLog();
			return super.cancelImportTask( cancelImportTaskRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Has a no-argument twin below.
	 */
	@Override
	public DescribeVolumesResult describeVolumes( DescribeVolumesRequest describeVolumesRequest )
	{
		try
		{
			blockLog();
			return super.describeVolumes( describeVolumesRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Returns the parent's result unchanged.
	 */
	@Override
	public DescribeReservedInstancesListingsResult describeReservedInstancesListings( DescribeReservedInstancesListingsRequest describeReservedInstancesListingsRequest )
	{
		try
		{
			blockLog();
			return super.describeReservedInstancesListings( describeReservedInstancesListingsRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call with the usual bracket.
	 */
	@Override
	public void reportInstanceStatus( ReportInstanceStatusRequest reportInstanceStatusRequest )
	{
		try
		{
			blockLog();
			super.reportInstanceStatus( reportInstanceStatusRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The request form; the no-argument twin is below.
	 */
	@Override
	public DescribeRouteTablesResult describeRouteTables( DescribeRouteTablesRequest describeRouteTablesRequest )
	{
		try
		{
			blockLog();
			return super.describeRouteTables( describeRouteTablesRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Same pattern; both this and the no-argument form are covered.
	 */
	@Override
	public DescribeDhcpOptionsResult describeDhcpOptions( DescribeDhcpOptionsRequest describeDhcpOptionsRequest )
	{
		try
		{
			blockLog();
			return super.describeDhcpOptions( describeDhcpOptionsRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Returns the parent's result inside the bracket.
	 */
	@Override
	public MonitorInstancesResult monitorInstances( MonitorInstancesRequest monitorInstancesRequest )
	{
		try
		{
			blockLog();
			return super.monitorInstances( monitorInstancesRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The request form; the no-argument form is further down.
	 */
	@Override
	public DescribePrefixListsResult describePrefixLists( DescribePrefixListsRequest describePrefixListsRequest )
	{
		try
		{
			blockLog();
			return super.describePrefixLists( describePrefixListsRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Same bracket.
	 */
	@Override
	public RequestSpotFleetResult requestSpotFleet( RequestSpotFleetRequest requestSpotFleetRequest )
	{
		try
		{
			blockLog();
			return super.requestSpotFleet( requestSpotFleetRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The request form; a no-argument twin follows later.
	 */
	@Override
	public DescribeImportImageTasksResult describeImportImageTasks( DescribeImportImageTasksRequest describeImportImageTasksRequest )
	{
		try
		{
			blockLog();
			return super.describeImportImageTasks( describeImportImageTasksRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The request form; the no-argument version is bracketed separately.
	 */
	@Override
	public DescribeNetworkAclsResult describeNetworkAcls( DescribeNetworkAclsRequest describeNetworkAclsRequest )
	{
		try
		{
			blockLog();
			return super.describeNetworkAcls( describeNetworkAclsRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Returns the parent's result unchanged.
	 */
	@Override
	public DescribeBundleTasksResult describeBundleTasks( DescribeBundleTasksRequest describeBundleTasksRequest )
	{
		try
		{
			blockLog();
			return super.describeBundleTasks( describeBundleTasksRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Same bracket.
	 */
	@Override
	public ImportInstanceResult importInstance( ImportInstanceRequest importInstanceRequest )
	{
		try
		{
			blockLog();
			return super.importInstance( importInstanceRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void request form. A no-argument revokeSecurityGroupIngress override appears further down.
	 */
	@Override
	public void revokeSecurityGroupIngress( RevokeSecurityGroupIngressRequest revokeSecurityGroupIngressRequest )
	{
		try
		{
			blockLog();
			super.revokeSecurityGroupIngress( revokeSecurityGroupIngressRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Returns the parent's result.
	 */
	@Override
	public DeleteVpcPeeringConnectionResult deleteVpcPeeringConnection( DeleteVpcPeeringConnectionRequest deleteVpcPeeringConnectionRequest )
	{
		try
		{
			blockLog();
			return super.deleteVpcPeeringConnection( deleteVpcPeeringConnectionRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The output is returned as the parent built it.
	 */
	@Override
	public GetConsoleOutputResult getConsoleOutput( GetConsoleOutputRequest getConsoleOutputRequest )
	{
		try
		{
			blockLog();
			return super.getConsoleOutput( getConsoleOutputRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The request form; the no-argument form appears later.
	 */
	@Override
	public CreateInternetGatewayResult createInternetGateway( CreateInternetGatewayRequest createInternetGatewayRequest )
	{
		try
		{
			blockLog();
			return super.createInternetGateway( createInternetGatewayRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call with the usual bracket.
	 */
	@Override
	public void deleteVpnConnectionRoute( DeleteVpnConnectionRouteRequest deleteVpnConnectionRouteRequest )
	{
		try
		{
			blockLog();
			super.deleteVpnConnectionRoute( deleteVpnConnectionRouteRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call; the finally block lowers the count.
	 */
	@Override
	public void detachNetworkInterface( DetachNetworkInterfaceRequest detachNetworkInterfaceRequest )
	{
		try
		{
			blockLog();
			super.detachNetworkInterface( detachNetworkInterfaceRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Same bracket.
	 */
	@Override
	public void modifyImageAttribute( ModifyImageAttributeRequest modifyImageAttributeRequest )
	{
		try
		{
			blockLog();
			super.modifyImageAttribute( modifyImageAttributeRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Returns the parent's result.
	 */
	@Override
	public CreateCustomerGatewayResult createCustomerGateway( CreateCustomerGatewayRequest createCustomerGatewayRequest )
	{
		try
		{
			blockLog();
			return super.createCustomerGateway( createCustomerGatewayRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Same bracket.
	 */
	@Override
	public CreateSpotDatafeedSubscriptionResult createSpotDatafeedSubscription( CreateSpotDatafeedSubscriptionRequest createSpotDatafeedSubscriptionRequest )
	{
		try
		{
			blockLog();
			return super.createSpotDatafeedSubscription( createSpotDatafeedSubscriptionRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call.
	 */
	@Override
	public void attachInternetGateway( AttachInternetGatewayRequest attachInternetGatewayRequest )
	{
		try
		{
			blockLog();
			super.attachInternetGateway( attachInternetGatewayRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call with the usual bracket.
	 */
	@Override
	public void deleteVpnConnection( DeleteVpnConnectionRequest deleteVpnConnectionRequest )
	{
		try
		{
			blockLog();
			super.deleteVpnConnection( deleteVpnConnectionRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The request form; a no-argument twin is below.
	 */
	@Override
	public DescribeMovingAddressesResult describeMovingAddresses( DescribeMovingAddressesRequest describeMovingAddressesRequest )
	{
		try
		{
			blockLog();
			return super.describeMovingAddresses( describeMovingAddressesRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Has a no-argument twin further down.
	 */
	@Override
	public DescribeConversionTasksResult describeConversionTasks( DescribeConversionTasksRequest describeConversionTasksRequest )
	{
		try
		{
			blockLog();
			return super.describeConversionTasks( describeConversionTasksRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Returns the parent's result.
	 */
	@Override
	public CreateVpnConnectionResult createVpnConnection( CreateVpnConnectionRequest createVpnConnectionRequest )
	{
		try
		{
			blockLog();
			return super.createVpnConnection( createVpnConnectionRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The request form; the no-argument form appears later.
	 */
	@Override
	public ImportImageResult importImage( ImportImageRequest importImageRequest )
	{
		try
		{
			blockLog();
			return super.importImage( importImageRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Same bracket.
	 */
	@Override
	public DisableVpcClassicLinkResult disableVpcClassicLink( DisableVpcClassicLinkRequest disableVpcClassicLinkRequest )
	{
		try
		{
			blockLog();
			return super.disableVpcClassicLink( disableVpcClassicLinkRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Returns the parent's result.
	 */
	@Override
	public DescribeInstanceAttributeResult describeInstanceAttribute( DescribeInstanceAttributeRequest describeInstanceAttributeRequest )
	{
		try
		{
			blockLog();
			return super.describeInstanceAttribute( describeInstanceAttributeRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The request form; the no-argument version follows later.
	 */
	@Override
	public DescribeFlowLogsResult describeFlowLogs( DescribeFlowLogsRequest describeFlowLogsRequest )
	{
		try
		{
			blockLog();
			return super.describeFlowLogs( describeFlowLogsRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The request form; a no-argument twin appears below.
	 */
	@Override
	public DescribeVpcPeeringConnectionsResult describeVpcPeeringConnections( DescribeVpcPeeringConnectionsRequest describeVpcPeeringConnectionsRequest )
	{
		try
		{
			blockLog();
			return super.describeVpcPeeringConnections( describeVpcPeeringConnectionsRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The call goes out with wire logging OFF, and the returned result is not altered by the
	 * wrapper.
	 */
	@Override
	public RunInstancesResult runInstances( RunInstancesRequest runInstancesRequest )
	{
		try
		{
			blockLog();
			return super.runInstances( runInstancesRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The request form; the no-argument form is further down.
	 */
	@Override
	public DescribeSubnetsResult describeSubnets( DescribeSubnetsRequest describeSubnetsRequest )
	{
		try
		{
			blockLog();
			return super.describeSubnets( describeSubnetsRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Same pairing; a no-argument twin is below.
	 */
	@Override
	public DescribePlacementGroupsResult describePlacementGroups( DescribePlacementGroupsRequest describePlacementGroupsRequest )
	{
		try
		{
			blockLog();
			return super.describePlacementGroups( describePlacementGroupsRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Returns the parent's result.
	 */
	@Override
	public AssociateRouteTableResult associateRouteTable( AssociateRouteTableRequest associateRouteTableRequest )
	{
		try
		{
			blockLog();
			return super.associateRouteTable( associateRouteTableRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The request form of a call that has a no-argument twin. Both count the same way: 0 to 1 and
	 * back for a lone caller.
	 */
	@Override
	public DescribeInstancesResult describeInstances( DescribeInstancesRequest describeInstancesRequest )
	{
		try
		{
			blockLog();
			return super.describeInstances( describeInstancesRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call with the usual bracket.
	 */
	@Override
	public void modifyVolumeAttribute( ModifyVolumeAttributeRequest modifyVolumeAttributeRequest )
	{
		try
		{
			blockLog();
			super.modifyVolumeAttribute( modifyVolumeAttributeRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Same bracket.
	 */
	@Override
	public void deleteNetworkAcl( DeleteNetworkAclRequest deleteNetworkAclRequest )
	{
		try
		{
			blockLog();
			super.deleteNetworkAcl( deleteNetworkAclRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The request form; the no-argument twin is below.
	 */
	@Override
	public DescribeImagesResult describeImages( DescribeImagesRequest describeImagesRequest )
	{
		try
		{
			blockLog();
			return super.describeImages( describeImagesRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Returns the parent's result after the bracket closes.
	 */
	@Override
	public StartInstancesResult startInstances( StartInstancesRequest startInstancesRequest )
	{
		try
		{
			blockLog();
			return super.startInstances( startInstancesRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call.
	 */
	@Override
	public void modifyInstanceAttribute( ModifyInstanceAttributeRequest modifyInstanceAttributeRequest )
	{
		try
		{
			blockLog();
			super.modifyInstanceAttribute( modifyInstanceAttributeRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Returns the parent's result.
	 */
	@Override
	public CancelReservedInstancesListingResult cancelReservedInstancesListing( CancelReservedInstancesListingRequest cancelReservedInstancesListingRequest )
	{
		try
		{
			blockLog();
			return super.cancelReservedInstancesListing( cancelReservedInstancesListingRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call with the usual bracket.
	 */
	@Override
	public void deleteDhcpOptions( DeleteDhcpOptionsRequest deleteDhcpOptionsRequest )
	{
		try
		{
			blockLog();
			super.deleteDhcpOptions( deleteDhcpOptionsRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call; it has no no-argument twin here, unlike the ingress revoke.
	 */
	@Override
	public void authorizeSecurityGroupIngress( AuthorizeSecurityGroupIngressRequest authorizeSecurityGroupIngressRequest )
	{
		try
		{
			blockLog();
			super.authorizeSecurityGroupIngress( authorizeSecurityGroupIngressRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The request form; a no-argument overload appears below.
	 */
	@Override
	public DescribeSpotInstanceRequestsResult describeSpotInstanceRequests( DescribeSpotInstanceRequestsRequest describeSpotInstanceRequestsRequest )
	{
		try
		{
			blockLog();
			return super.describeSpotInstanceRequests( describeSpotInstanceRequestsRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Returns the parent's result.
	 */
	@Override
	public CreateVpcResult createVpc( CreateVpcRequest createVpcRequest )
	{
		try
		{
			blockLog();
			return super.createVpc( createVpcRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The request form; the no-argument twin is further down.
	 */
	@Override
	public DescribeCustomerGatewaysResult describeCustomerGateways( DescribeCustomerGatewaysRequest describeCustomerGatewaysRequest )
	{
		try
		{
			blockLog();
			return super.describeCustomerGateways( describeCustomerGatewaysRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call.
	 */
	@Override
	public void cancelExportTask( CancelExportTaskRequest cancelExportTaskRequest )
	{
		try
		{
			blockLog();
			super.cancelExportTask( cancelExportTaskRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Same bracket.
	 */
	@Override
	public CreateRouteResult createRoute( CreateRouteRequest createRouteRequest )
	{
		try
		{
			blockLog();
			return super.createRoute( createRouteRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Returns the parent's result.
	 */
	@Override
	public CreateVpcEndpointResult createVpcEndpoint( CreateVpcEndpointRequest createVpcEndpointRequest )
	{
		try
		{
			blockLog();
			return super.createVpcEndpoint( createVpcEndpointRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Same bracket.
	 */
	@Override
	public CopyImageResult copyImage( CopyImageRequest copyImageRequest )
	{
		try
		{
			blockLog();
			return super.copyImage( copyImageRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The request form; a no-argument version follows.
	 */
	@Override
	public DescribeVpcClassicLinkResult describeVpcClassicLink( DescribeVpcClassicLinkRequest describeVpcClassicLinkRequest )
	{
		try
		{
			blockLog();
			return super.describeVpcClassicLink( describeVpcClassicLinkRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call.
	 */
	@Override
	public void modifyNetworkInterfaceAttribute( ModifyNetworkInterfaceAttributeRequest modifyNetworkInterfaceAttributeRequest )
	{
		try
		{
			blockLog();
			super.modifyNetworkInterfaceAttribute( modifyNetworkInterfaceAttributeRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call with the usual bracket.
	 */
	@Override
	public void deleteRouteTable( DeleteRouteTableRequest deleteRouteTableRequest )
	{
		try
		{
			blockLog();
			super.deleteRouteTable( deleteRouteTableRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Returns the parent's result.
	 */
	@Override
	public DescribeNetworkInterfaceAttributeResult describeNetworkInterfaceAttribute( DescribeNetworkInterfaceAttributeRequest describeNetworkInterfaceAttributeRequest )
	{
		try
		{
			blockLog();
			return super.describeNetworkInterfaceAttribute( describeNetworkInterfaceAttributeRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The request form; the no-argument twin is below.
	 */
	@Override
	public DescribeClassicLinkInstancesResult describeClassicLinkInstances( DescribeClassicLinkInstancesRequest describeClassicLinkInstancesRequest )
	{
		try
		{
			blockLog();
			return super.describeClassicLinkInstances( describeClassicLinkInstancesRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Same bracket.
	 */
	@Override
	public RequestSpotInstancesResult requestSpotInstances( RequestSpotInstancesRequest requestSpotInstancesRequest )
	{
		try
		{
			blockLog();
			return super.requestSpotInstances( requestSpotInstancesRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call; the request goes through unchanged.
	 */
	@Override
	public void createTags( CreateTagsRequest createTagsRequest )
	{
		try
		{
			blockLog();
			super.createTags( createTagsRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Returns the parent's result.
	 */
	@Override
	public DescribeVolumeAttributeResult describeVolumeAttribute( DescribeVolumeAttributeRequest describeVolumeAttributeRequest )
	{
		try
		{
			blockLog();
			return super.describeVolumeAttribute( describeVolumeAttributeRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Same bracket.
	 */
	@Override
	public AttachNetworkInterfaceResult attachNetworkInterface( AttachNetworkInterfaceRequest attachNetworkInterfaceRequest )
	{
		try
		{
			blockLog();
			return super.attachNetworkInterface( attachNetworkInterfaceRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call.
	 */
	@Override
	public void replaceRoute( ReplaceRouteRequest replaceRouteRequest )
	{
		try
		{
			blockLog();
			super.replaceRoute( replaceRouteRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The request form; the no-argument twin is below.
	 */
	@Override
	public DescribeTagsResult describeTags( DescribeTagsRequest describeTagsRequest )
	{
		try
		{
			blockLog();
			return super.describeTags( describeTagsRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Same bracket.
	 */
	@Override
	public CancelBundleTaskResult cancelBundleTask( CancelBundleTaskRequest cancelBundleTaskRequest )
	{
		try
		{
			blockLog();
			return super.cancelBundleTask( cancelBundleTaskRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call with the usual bracket.
	 */
	@Override
	public void disableVgwRoutePropagation( DisableVgwRoutePropagationRequest disableVgwRoutePropagationRequest )
	{
		try
		{
			blockLog();
			super.disableVgwRoutePropagation( disableVgwRoutePropagationRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The request form; the no-argument form is further down.
	 */
	@Override
	public ImportSnapshotResult importSnapshot( ImportSnapshotRequest importSnapshotRequest )
	{
		try
		{
			blockLog();
			return super.importSnapshot( importSnapshotRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Same bracket.
	 */
	@Override
	public CancelSpotInstanceRequestsResult cancelSpotInstanceRequests( CancelSpotInstanceRequestsRequest cancelSpotInstanceRequestsRequest )
	{
		try
		{
			blockLog();
			return super.cancelSpotInstanceRequests( cancelSpotInstanceRequestsRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The request form; a no-argument twin is below.
	 */
	@Override
	public DescribeSpotFleetRequestsResult describeSpotFleetRequests( DescribeSpotFleetRequestsRequest describeSpotFleetRequestsRequest )
	{
		try
		{
			blockLog();
			return super.describeSpotFleetRequests( describeSpotFleetRequestsRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Returns the parent's result.
	 */
	@Override
	public PurchaseReservedInstancesOfferingResult purchaseReservedInstancesOffering( PurchaseReservedInstancesOfferingRequest purchaseReservedInstancesOfferingRequest )
	{
		try
		{
			blockLog();
			return super.purchaseReservedInstancesOffering( purchaseReservedInstancesOfferingRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call.
	 */
	@Override
	public void modifySnapshotAttribute( ModifySnapshotAttributeRequest modifySnapshotAttributeRequest )
	{
		try
		{
			blockLog();
			super.modifySnapshotAttribute( modifySnapshotAttributeRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The request form; the no-argument version follows.
	 */
	@Override
	public DescribeReservedInstancesModificationsResult describeReservedInstancesModifications( DescribeReservedInstancesModificationsRequest describeReservedInstancesModificationsRequest )
	{
		try
		{
			blockLog();
			return super.describeReservedInstancesModifications( describeReservedInstancesModificationsRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Whatever the parent returns about the instances it was asked to end reaches the caller
	 * untouched. A failure still lowers the count.
	 */
	@Override
	public TerminateInstancesResult terminateInstances( TerminateInstancesRequest terminateInstancesRequest )
	{
		try
		{
			blockLog();
			return super.terminateInstances( terminateInstancesRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Same bracket.
	 */
	@Override
	public ModifyVpcEndpointResult modifyVpcEndpoint( ModifyVpcEndpointRequest modifyVpcEndpointRequest )
	{
		try
		{
			blockLog();
			return super.modifyVpcEndpoint( modifyVpcEndpointRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void request form; the no-argument overload is further down.
	 */
	@Override
	public void deleteSpotDatafeedSubscription( DeleteSpotDatafeedSubscriptionRequest deleteSpotDatafeedSubscriptionRequest )
	{
		try
		{
			blockLog();
			super.deleteSpotDatafeedSubscription( deleteSpotDatafeedSubscriptionRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call.
	 */
	@Override
	public void deleteInternetGateway( DeleteInternetGatewayRequest deleteInternetGatewayRequest )
	{
		try
		{
			blockLog();
			super.deleteInternetGateway( deleteInternetGatewayRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Returns the parent's result.
	 */
	@Override
	public DescribeSnapshotAttributeResult describeSnapshotAttribute( DescribeSnapshotAttributeRequest describeSnapshotAttributeRequest )
	{
		try
		{
			blockLog();
			return super.describeSnapshotAttribute( describeSnapshotAttributeRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Same bracket.
	 */
	@Override
	public ReplaceRouteTableAssociationResult replaceRouteTableAssociation( ReplaceRouteTableAssociationRequest replaceRouteTableAssociationRequest )
	{
		try
		{
			blockLog();
			return super.replaceRouteTableAssociation( replaceRouteTableAssociationRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The request form; the no-argument twin is below.
	 */
	@Override
	public DescribeAddressesResult describeAddresses( DescribeAddressesRequest describeAddressesRequest )
	{
		try
		{
			blockLog();
			return super.describeAddresses( describeAddressesRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Returns the parent's result.
	 */
	@Override
	public DescribeImageAttributeResult describeImageAttribute( DescribeImageAttributeRequest describeImageAttributeRequest )
	{
		try
		{
			blockLog();
			return super.describeImageAttribute( describeImageAttributeRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The request form; a no-argument version follows.
	 */
	@Override
	public DescribeKeyPairsResult describeKeyPairs( DescribeKeyPairsRequest describeKeyPairsRequest )
	{
		try
		{
			blockLog();
			return super.describeKeyPairs( describeKeyPairsRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Same bracket.
	 */
	@Override
	public ConfirmProductInstanceResult confirmProductInstance( ConfirmProductInstanceRequest confirmProductInstanceRequest )
	{
		try
		{
			blockLog();
			return super.confirmProductInstance( confirmProductInstanceRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call.
	 */
	@Override
	public void disassociateRouteTable( DisassociateRouteTableRequest disassociateRouteTableRequest )
	{
		try
		{
			blockLog();
			super.disassociateRouteTable( disassociateRouteTableRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Returns the parent's result.
	 */
	@Override
	public DescribeVpcAttributeResult describeVpcAttribute( DescribeVpcAttributeRequest describeVpcAttributeRequest )
	{
		try
		{
			blockLog();
			return super.describeVpcAttribute( describeVpcAttributeRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call with the usual bracket.
	 */
	@Override
	public void revokeSecurityGroupEgress( RevokeSecurityGroupEgressRequest revokeSecurityGroupEgressRequest )
	{
		try
		{
			blockLog();
			super.revokeSecurityGroupEgress( revokeSecurityGroupEgressRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call.
	 */
	@Override
	public void deleteNetworkAclEntry( DeleteNetworkAclEntryRequest deleteNetworkAclEntryRequest )
	{
		try
		{
			blockLog();
			super.deleteNetworkAclEntry( deleteNetworkAclEntryRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Same bracket.
	 */
	@Override
	public CreateVolumeResult createVolume( CreateVolumeRequest createVolumeRequest )
	{
		try
		{
			blockLog();
			return super.createVolume( createVolumeRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The request form; the no-argument twin is below.
	 */
	@Override
	public DescribeInstanceStatusResult describeInstanceStatus( DescribeInstanceStatusRequest describeInstanceStatusRequest )
	{
		try
		{
			blockLog();
			return super.describeInstanceStatus( describeInstanceStatusRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The request form; a no-argument version follows.
	 */
	@Override
	public DescribeVpnGatewaysResult describeVpnGateways( DescribeVpnGatewaysRequest describeVpnGatewaysRequest )
	{
		try
		{
			blockLog();
			return super.describeVpnGateways( describeVpnGatewaysRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Returns the parent's result.
	 */
	@Override
	public CreateSubnetResult createSubnet( CreateSubnetRequest createSubnetRequest )
	{
		try
		{
			blockLog();
			return super.createSubnet( createSubnetRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The request form; the no-argument twin is further down.
	 */
	@Override
	public DescribeReservedInstancesOfferingsResult describeReservedInstancesOfferings( DescribeReservedInstancesOfferingsRequest describeReservedInstancesOfferingsRequest )
	{
		try
		{
			blockLog();
			return super.describeReservedInstancesOfferings( describeReservedInstancesOfferingsRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call.
	 */
	@Override
	public void assignPrivateIpAddresses( AssignPrivateIpAddressesRequest assignPrivateIpAddressesRequest )
	{
		try
		{
			blockLog();
			super.assignPrivateIpAddresses( assignPrivateIpAddressesRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Same bracket.
	 */
	@Override
	public DescribeSpotFleetRequestHistoryResult describeSpotFleetRequestHistory( DescribeSpotFleetRequestHistoryRequest describeSpotFleetRequestHistoryRequest )
	{
		try
		{
			blockLog();
			return super.describeSpotFleetRequestHistory( describeSpotFleetRequestHistoryRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call with the usual bracket.
	 */
	@Override
	public void deleteSnapshot( DeleteSnapshotRequest deleteSnapshotRequest )
	{
		try
		{
			blockLog();
			super.deleteSnapshot( deleteSnapshotRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Returns the parent's result.
	 */
	@Override
	public ReplaceNetworkAclAssociationResult replaceNetworkAclAssociation( ReplaceNetworkAclAssociationRequest replaceNetworkAclAssociationRequest )
	{
		try
		{
			blockLog();
			return super.replaceNetworkAclAssociation( replaceNetworkAclAssociationRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call.
	 */
	@Override
	public void disassociateAddress( DisassociateAddressRequest disassociateAddressRequest )
	{
		try
		{
			blockLog();
			super.disassociateAddress( disassociateAddressRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Same bracket.
	 */
	@Override
	public void createPlacementGroup( CreatePlacementGroupRequest createPlacementGroupRequest )
	{
		try
		{
			blockLog();
			super.createPlacementGroup( createPlacementGroupRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Returns the parent's result.
	 */
	@Override
	public BundleInstanceResult bundleInstance( BundleInstanceRequest bundleInstanceRequest )
	{
		try
		{
			blockLog();
			return super.bundleInstance( bundleInstanceRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call.
	 */
	@Override
	public void deletePlacementGroup( DeletePlacementGroupRequest deletePlacementGroupRequest )
	{
		try
		{
			blockLog();
			super.deletePlacementGroup( deletePlacementGroupRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call with the usual bracket.
	 */
	@Override
	public void modifySubnetAttribute( ModifySubnetAttributeRequest modifySubnetAttributeRequest )
	{
		try
		{
			blockLog();
			super.modifySubnetAttribute( modifySubnetAttributeRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call.
	 */
	@Override
	public void deleteVpc( DeleteVpcRequest deleteVpcRequest )
	{
		try
		{
			blockLog();
			super.deleteVpc( deleteVpcRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Returns the parent's result.
	 */
	@Override
	public CopySnapshotResult copySnapshot( CopySnapshotRequest copySnapshotRequest )
	{
		try
		{
			blockLog();
			return super.copySnapshot( copySnapshotRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The request form; the no-argument twin is below.
	 */
	@Override
	public DescribeVpcEndpointServicesResult describeVpcEndpointServices( DescribeVpcEndpointServicesRequest describeVpcEndpointServicesRequest )
	{
		try
		{
			blockLog();
			return super.describeVpcEndpointServices( describeVpcEndpointServicesRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The request form; a no-argument overload follows later.
	 */
	@Override
	public AllocateAddressResult allocateAddress( AllocateAddressRequest allocateAddressRequest )
	{
		try
		{
			blockLog();
			return super.allocateAddress( allocateAddressRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call.
	 */
	@Override
	public void releaseAddress( ReleaseAddressRequest releaseAddressRequest )
	{
		try
		{
			blockLog();
			super.releaseAddress( releaseAddressRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call with the usual bracket.
	 */
	@Override
	public void resetInstanceAttribute( ResetInstanceAttributeRequest resetInstanceAttributeRequest )
	{
		try
		{
			blockLog();
			super.resetInstanceAttribute( resetInstanceAttributeRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Returns the parent's result, key material included, as the parent built it.
	 */
	@Override
	public CreateKeyPairResult createKeyPair( CreateKeyPairRequest createKeyPairRequest )
	{
		try
		{
			blockLog();
			return super.createKeyPair( createKeyPairRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call.
	 */
	@Override
	public void replaceNetworkAclEntry( ReplaceNetworkAclEntryRequest replaceNetworkAclEntryRequest )
	{
		try
		{
			blockLog();
			super.replaceNetworkAclEntry( replaceNetworkAclEntryRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The request form; the no-argument twin is below.
	 */
	@Override
	public DescribeSnapshotsResult describeSnapshots( DescribeSnapshotsRequest describeSnapshotsRequest )
	{
		try
		{
			blockLog();
			return super.describeSnapshots( describeSnapshotsRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Same bracket.
	 */
	@Override
	public CreateNetworkAclResult createNetworkAcl( CreateNetworkAclRequest createNetworkAclRequest )
	{
		try
		{
			blockLog();
			return super.createNetworkAcl( createNetworkAclRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Returns the parent's result.
	 */
	@Override
	public RegisterImageResult registerImage( RegisterImageRequest registerImageRequest )
	{
		try
		{
			blockLog();
			return super.registerImage( registerImageRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call.
	 */
	@Override
	public void resetNetworkInterfaceAttribute( ResetNetworkInterfaceAttributeRequest resetNetworkInterfaceAttributeRequest )
	{
		try
		{
			blockLog();
			super.resetNetworkInterfaceAttribute( resetNetworkInterfaceAttributeRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Same bracket.
	 */
	@Override
	public EnableVpcClassicLinkResult enableVpcClassicLink( EnableVpcClassicLinkRequest enableVpcClassicLinkRequest )
	{
		try
		{
			blockLog();
			return super.enableVpcClassicLink( enableVpcClassicLinkRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void call.
	 */
	@Override
	public void createVpnConnectionRoute( CreateVpnConnectionRouteRequest createVpnConnectionRouteRequest )
	{
		try
		{
			blockLog();
			super.createVpnConnectionRoute( createVpnConnectionRouteRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * The request form; a no-argument overload is further down.
	 */
	@Override
	public DescribeVpcEndpointsResult describeVpcEndpoints( DescribeVpcEndpointsRequest describeVpcEndpointsRequest )
	{
		try
		{
			blockLog();
			return super.describeVpcEndpoints( describeVpcEndpointsRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Last request-form override before the no-argument group; same bracket.
	 */
	@Override
	public DetachClassicLinkVpcResult detachClassicLinkVpc( DetachClassicLinkVpcRequest detachClassicLinkVpcRequest )
	{
		try
		{
			blockLog();
			return super.detachClassicLinkVpc( detachClassicLinkVpcRequest );
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument overload, bracketed on its own. Suppose the parent builds a default request and
	 * calls describeReservedInstances with it. Dynamic dispatch then reaches the override above,
	 * and lockCount rises to 2 for the inner call. Only this outer unBlockLog takes it back to 0
	 * and restores the level, so nesting changes nothing.
	 */
	@Override
	public DescribeReservedInstancesResult describeReservedInstances() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeReservedInstances();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form. Whether or not the parent routes it through the request form, this bracket
	 * covers the whole call.
	 */
	@Override
	public DescribeAvailabilityZonesResult describeAvailabilityZones() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeAvailabilityZones();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form; any nested bracket it reaches is absorbed by the counter.
	 */
	@Override
	public DescribeSpotPriceHistoryResult describeSpotPriceHistory() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeSpotPriceHistory();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form with its own bracket.
	 */
	@Override
	public DescribeNetworkInterfacesResult describeNetworkInterfaces() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeNetworkInterfaces();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form; its result is returned as the parent built it.
	 */
	@Override
	public DescribeRegionsResult describeRegions() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeRegions();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public DescribeInternetGatewaysResult describeInternetGateways() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeInternetGateways();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form; the counter handles any nested bracket.
	 */
	@Override
	public DescribeSecurityGroupsResult describeSecurityGroups() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeSecurityGroups();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public DescribeSpotDatafeedSubscriptionResult describeSpotDatafeedSubscription() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeSpotDatafeedSubscription();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form with its own bracket.
	 */
	@Override
	public DescribeAccountAttributesResult describeAccountAttributes() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeAccountAttributes();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public DescribeVolumeStatusResult describeVolumeStatus() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeVolumeStatus();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public DescribeImportSnapshotTasksResult describeImportSnapshotTasks() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeImportSnapshotTasks();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public DescribeVpnConnectionsResult describeVpnConnections() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeVpnConnections();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form; an exception from the parent still passes through finally.
	 */
	@Override
	public DescribeVpcsResult describeVpcs() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeVpcs();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form of accepting a peering connection; bracketed like the request form.
	 */
	@Override
	public AcceptVpcPeeringConnectionResult acceptVpcPeeringConnection() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.acceptVpcPeeringConnection();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public DescribeExportTasksResult describeExportTasks() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeExportTasks();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public CreateVpcPeeringConnectionResult createVpcPeeringConnection() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.createVpcPeeringConnection();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public CancelImportTaskResult cancelImportTask() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.cancelImportTask();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public DescribeVolumesResult describeVolumes() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeVolumes();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public DescribeReservedInstancesListingsResult describeReservedInstancesListings() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeReservedInstancesListings();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public DescribeRouteTablesResult describeRouteTables() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeRouteTables();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public DescribeDhcpOptionsResult describeDhcpOptions() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeDhcpOptions();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public DescribePrefixListsResult describePrefixLists() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describePrefixLists();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public DescribeImportImageTasksResult describeImportImageTasks() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeImportImageTasks();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public DescribeNetworkAclsResult describeNetworkAcls() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeNetworkAcls();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public DescribeBundleTasksResult describeBundleTasks() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeBundleTasks();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void no-argument form; the finally block lowers the count on every exit.
	 */
	@Override
	public void revokeSecurityGroupIngress() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			super.revokeSecurityGroupIngress();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public CreateInternetGatewayResult createInternetGateway() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.createInternetGateway();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public DescribeMovingAddressesResult describeMovingAddresses() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeMovingAddresses();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public DescribeConversionTasksResult describeConversionTasks() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeConversionTasks();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public ImportImageResult importImage() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.importImage();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public DescribeFlowLogsResult describeFlowLogs() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeFlowLogs();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public DescribeVpcPeeringConnectionsResult describeVpcPeeringConnections() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeVpcPeeringConnections();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public DescribeSubnetsResult describeSubnets() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeSubnets();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public DescribePlacementGroupsResult describePlacementGroups() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describePlacementGroups();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form. Nested or not, the level returns only when this outer call's unBlockLog
	 * takes the count to 0.
	 */
	@Override
	public DescribeInstancesResult describeInstances() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeInstances();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public DescribeImagesResult describeImages() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeImages();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public DescribeSpotInstanceRequestsResult describeSpotInstanceRequests() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeSpotInstanceRequests();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public DescribeCustomerGatewaysResult describeCustomerGateways() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeCustomerGateways();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public DescribeVpcClassicLinkResult describeVpcClassicLink() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeVpcClassicLink();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public DescribeClassicLinkInstancesResult describeClassicLinkInstances() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeClassicLinkInstances();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public DescribeTagsResult describeTags() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeTags();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public ImportSnapshotResult importSnapshot() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.importSnapshot();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public DescribeSpotFleetRequestsResult describeSpotFleetRequests() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeSpotFleetRequests();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public DescribeReservedInstancesModificationsResult describeReservedInstancesModifications() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeReservedInstancesModifications();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Void no-argument form.
	 */
	@Override
	public void deleteSpotDatafeedSubscription() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			super.deleteSpotDatafeedSubscription();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public DescribeAddressesResult describeAddresses() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeAddresses();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public DescribeKeyPairsResult describeKeyPairs() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeKeyPairs();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public DescribeInstanceStatusResult describeInstanceStatus() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeInstanceStatus();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public DescribeVpnGatewaysResult describeVpnGateways() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeVpnGateways();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public DescribeReservedInstancesOfferingsResult describeReservedInstancesOfferings() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeReservedInstancesOfferings();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public DescribeVpcEndpointServicesResult describeVpcEndpointServices() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeVpcEndpointServices();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public AllocateAddressResult allocateAddress() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.allocateAddress();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form.
	 */
	@Override
	public DescribeSnapshotsResult describeSnapshots() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeSnapshots();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * No-argument form; last of the group.
	 */
	@Override
	public DescribeVpcEndpointsResult describeVpcEndpoints() throws AmazonServiceException, AmazonClientException
	{
		try
		{
			blockLog();
			return super.describeVpcEndpoints();
		}
		finally
		{
			unBlockLog();
		}
	}


	/**
	 * Generic over the request type X. The DryRunSupportedRequest goes straight to the parent, and
	 * the DryRunResult of X comes back unchanged, inside the same bracket as every other call.
	 */
	@Override
	public <X extends AmazonWebServiceRequest> DryRunResult<X> dryRun( DryRunSupportedRequest<X> request ) throws AmazonServiceException,
	AmazonClientException
	{
		try
		{
			blockLog();
			return super.dryRun( request );
		}
		finally
		{
			unBlockLog();
		}
	}

	/**
	 * Also bracketed, though it takes a request that was already sent instead of naming an
	 * operation. The counter moves 0 to 1 to 0 here just as for a network call, so calling it with
	 * nothing else in flight still turns the logger OFF and back.
	 */
	@Override
	public ResponseMetadata getCachedResponseMetadata( AmazonWebServiceRequest request )
	{
		try
		{
			blockLog();
			return super.getCachedResponseMetadata( request );
		}
		finally
		{
			unBlockLog();
		}
	}
}
